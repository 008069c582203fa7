/*
 * Callback pair that asks a listener to show or to close a loading dialog.
 */
package com.example.administrator.studentsclient.interfaces;

public interface ILoadingDialogListener {
    void onCloseDialog();
    void onShowDialog();
}
