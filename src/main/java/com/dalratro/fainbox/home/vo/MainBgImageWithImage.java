/*
 * Joins a MainBgImage record with the raw bytes of its image.
 */
package com.dalratro.fainbox.home.vo;

public class MainBgImageWithImage {
    public MainBgImage mainBgImage;

    public byte[] image;
}
