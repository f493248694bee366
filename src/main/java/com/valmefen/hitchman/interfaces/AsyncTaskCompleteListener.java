/*
 * Callback that receives a raw response string and its request's service code.
 */
package com.valmefen.hitchman.interfaces;

public interface AsyncTaskCompleteListener {

    void onTaskCompleted(String s, int serviceCode);
}
