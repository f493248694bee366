/*
 * Progress cancellation callback, with one overload taking no argument and one taking an integer
 * code.
 */
package com.valmefen.hitchman.interfaces;

public interface OnProgressCancelListener {

    public void onProgressCancel();
    public  void onProgressCancel(int code);

}
