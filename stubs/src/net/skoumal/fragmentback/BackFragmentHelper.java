// Stand-in for the fragmentback library's net.skoumal.fragmentback.BackFragmentHelper: offers a back
// press to the visible BackFragments of an activity (child fragments included), highest priority
// first, until one handles it.
package net.skoumal.fragmentback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class BackFragmentHelper {

    private BackFragmentHelper() {
    }

    /** @return true when a fragment handled the back press */
    public static boolean fireOnBackPressedEvent(FragmentActivity activity) {
        List<BackFragment> fragments = new ArrayList<>();
        collectVisible(activity.getSupportFragmentManager(), fragments);
        final List<Integer> priorities = new ArrayList<>();
        for (BackFragment fragment : fragments) {
            priorities.add(fragment.getBackPriority());
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Integer.compare(priorities.get(b), priorities.get(a));
            }
        });
        for (int i : order) {
            if (fragments.get(i).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    private static void collectVisible(FragmentManager manager, List<BackFragment> out) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                if (fragment instanceof BackFragment) {
                    out.add((BackFragment) fragment);
                }
                collectVisible(fragment.getChildFragmentManager(), out);
            }
        }
    }
}
