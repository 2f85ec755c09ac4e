/*
 * Inherited HttpStatus fields together with a list of Recipient entries as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.Recipient;

import java.util.ArrayList;

public class RecipientsResponse extends HttpStatus {

    public ArrayList<Recipient> data;


}
