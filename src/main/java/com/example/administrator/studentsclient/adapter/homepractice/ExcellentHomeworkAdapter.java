/*
 * Declares ExcellentHomeworkAdapter, a class with no fields or methods.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

public class ExcellentHomeworkAdapter {
}
