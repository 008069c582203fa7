/*
 * Declares an empty class with no fields or methods.
 */
package com.example.administrator.studentsclient.bean.homework.dailyhomework;

public class SubGridviewBean {
}
