/*
 * Three states: success, error, or loading still in progress.
 */
package com.dalratro.fainbox.home.vo;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
