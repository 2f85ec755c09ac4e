/*
 * Inherited HttpStatus fields plus one DealerDetail object as the data payload.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.DealerDetail;
import com.dalratro.fainbox.home.vo.HttpStatus;

public class DealerDetailResponse extends HttpStatus {
    public DealerDetail data;
}
