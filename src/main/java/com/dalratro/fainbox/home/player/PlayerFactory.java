/*
 * Turns a player type string into a PlayerController: "MEDIAPLAYER" builds a MyMediaPlayer, and
 * any other string yields null.
 */
package com.dalratro.fainbox.home.player;

import android.content.Context;

public class PlayerFactory {
    public static PlayerController create(String type, Context context) {
        switch (type) {
            case "MEDIAPLAYER":
                return new MyMediaPlayer(context);
        }
        return null;
    }
}
