/*
 * Adds a media payload to the HttpStatus envelope, made of background music, background images and
 * screen saver images.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;

public class MediaInfoResponse extends HttpStatus {
    public MyMeida data;

    public class MyMeida implements Serializable {
        public String bgMusic;
        public ImageItem bgImages;
        public ImageItem screenSaver;
    }


}
