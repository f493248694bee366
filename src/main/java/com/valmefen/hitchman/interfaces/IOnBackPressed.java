/*
 * Contract for handling a back press, giving back a boolean result.
 */
package com.valmefen.hitchman.interfaces;

public interface IOnBackPressed {
    boolean onBackPressed();

}
