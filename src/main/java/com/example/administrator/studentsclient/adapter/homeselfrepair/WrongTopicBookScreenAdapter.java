/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

public class WrongTopicBookScreenAdapter {
}
