/*
 * Inherited HttpStatus fields plus version data: an update flag and a file URL.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;

public class BoxVersionResponse extends HttpStatus {
    public BoxVersion data;

    /**
     * Non-static inner class, so instances need an enclosing BoxVersionResponse.
     */
    public class BoxVersion {
        public boolean hasUpdated;
        public String fileURL;
    }
}
