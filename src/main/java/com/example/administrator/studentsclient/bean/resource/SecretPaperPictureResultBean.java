/*
 * Carries a list of strings in one public field named data, which stays null until assigned.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.ArrayList;

public class SecretPaperPictureResultBean {


    public ArrayList<String> data;
}
