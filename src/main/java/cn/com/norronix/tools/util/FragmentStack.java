/*
 * Tracks the fragments added to one container and shows one at a time through the given
 * FragmentManager. push hides every tracked fragment, then either adds a new instance of a class
 * or shows again the one already held; back removes the top fragment and shows the one beneath it.
 * Lookups match by exact class, so each class is held once unless forceNew adds duplicates, and
 * then show, remove and reuse act on the earliest one. Every transaction commits allowing state
 * loss.
 */
package cn.com.norronix.tools.util;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.norronix.library.LazyFragment;

import java.util.Stack;

public class FragmentStack<E extends Fragment> {
    @IdRes
    int mContainerViewId;
    FragmentManager mFragmentManager;

    /**
     * Kept in the order fragments were added, with the last element as the top; a fragment that
     * push shows again keeps its place.
     */
    Stack<Fragment> stackes = new Stack<>();

    public FragmentStack(FragmentManager manager, @IdRes int containerViewId) {
        this.mFragmentManager = manager;
        this.mContainerViewId = containerViewId;
    }

    public void push(Class<E> clazz) {
        push(false, clazz, null);
    }

    public void push(Class<E> clazz, Bundle bundle) {
        push(false, clazz, bundle);
    }

    public void push(boolean forceNew, Class<E> clazz, Bundle bundle) {
        try {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            hideAll(transaction);
            Fragment hold = isExist(clazz);
            if (forceNew || hold == null) {
                // Needs a public no-arg constructor; on failure the exception is only printed and
                // the transaction is never committed, so the stack stays unchanged.
                hold = clazz.newInstance();
                stackes.add(hold);
                if (bundle != null) {
                    hold.setArguments(bundle);
                }
                transaction.add(mContainerViewId, hold);
            } else {
                // Arguments of a fragment already held are replaced only when a new bundle is
                // given.
                if (bundle != null) {
                    hold.setArguments(bundle);
                }
                transaction.show(hold);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike push, this only shows the first matching fragment and does not hide the others.
     */
    public void show(Class<E> clazz) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : stackes) {
            if (fragment.getClass().equals(clazz)) {
                transaction.show(fragment);
                break;
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void remove(Class<E> clazz) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : stackes) {
            if (fragment.getClass().equals(clazz)) {
                transaction.remove(fragment);
                // The loop breaks right after the removal, so iteration never continues over the
                // changed list.
                stackes.remove(fragment);
                break;
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public boolean back() {
        // The bottom fragment is never removed; with one or no fragments it returns false, leaving
        // the back action to the caller.
        if (stackes.size() > 1) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.remove(stackes.lastElement());
            stackes.remove(stackes.size() - 1);
            Fragment nextFragment = stackes.lastElement();
            // A LazyFragment is asked to load manually before it is shown again.
            if (nextFragment instanceof LazyFragment) {
                ((LazyFragment) nextFragment).manualLoad();
            }
            transaction.show(nextFragment);
            transaction.commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public boolean backNoClose() {
        // Moves to the entry below the visible one without removing anything. With [A, B, C] and C
        // visible the index is 2, so push shows B, hides the rest, and C stays held.
        int index = stackes.indexOf(getCurrent());
        if (index > 0) {
            push((Class<E>) stackes.get(index - 1).getClass());
            return true;
        }
        return false;
    }

    /**
     * Returns the first visible fragment in stack order, otherwise the top; on an empty stack
     * lastElement throws EmptyStackException.
     */
    public Fragment getCurrent() {
        for (Fragment fragment : stackes) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return stackes.lastElement();
    }

    public int holdCount() {
        return stackes == null ? 0 : stackes.size();
    }

    private void hideAll(FragmentTransaction transaction) {
        for (Fragment fragment : stackes) {
            transaction.hide(fragment);
        }
    }

    private Fragment isExist(Class<?> clazz) {
        if (stackes != null) {
            for (Fragment fragment : stackes) {
                if (fragment.getClass().equals(clazz)) {
                    return fragment;
                }
            }
        }
        return null;
    }
}
