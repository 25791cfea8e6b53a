/*
 * Extends platform android.app.Fragment, unlike the support library's fragment, and routes
 * onCreateView, onResume and onDestroyView to a, q and t.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment, under the shrunk name the app's code uses. It hands
 * on to the platform's android.app.Fragment; only the members the app calls are here.
 */
public class f extends Fragment {

    /** Builds the fragment's view (onCreateView). */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Runs on resume. */
    public void q() {
    }

    /** Runs when the view is destroyed. */
    public void t() {
    }

    /** Sets the arguments. */
    public void b(Bundle args) {
        setArguments(args);
    }

    public Context e() {
        return getContext();
    }

    public Activity g() {
        return getActivity();
    }

    public Resources h() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public String a(int resId) {
        return getString(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        q();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        t();
    }
}
