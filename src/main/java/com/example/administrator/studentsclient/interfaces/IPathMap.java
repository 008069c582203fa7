/*
 * Callback that hands the implementer a map of String keys to String values.
 */
package com.example.administrator.studentsclient.interfaces;

import java.util.Map;

public interface IPathMap {
    void getPathMap(Map<String,String> maps);
}
