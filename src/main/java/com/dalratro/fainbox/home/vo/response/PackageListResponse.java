package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;

import java.util.ArrayList;

/**
 * Package stays qualified here: unqualified, it would resolve to java.lang.Package.
 */
public class PackageListResponse extends HttpStatus {
    // Fully qualified to avoid clashing with java.lang.Package
    public ArrayList<com.dalratro.fainbox.home.vo.Package> data;
}
