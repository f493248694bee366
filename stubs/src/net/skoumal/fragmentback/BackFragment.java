// Stand-in for the fragmentback library's net.skoumal.fragmentback.BackFragment: a fragment that
// may handle the back key.
package net.skoumal.fragmentback;

public interface BackFragment {

    /** @return true when the fragment handled the back press */
    boolean onBackPressed();

    /** Higher priorities are asked first. */
    int getBackPriority();
}
