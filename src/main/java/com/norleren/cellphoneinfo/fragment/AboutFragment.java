/*
 * Builds the about page, a set of image buttons whose click listeners open popups, view store
 * pages, share a line of text, start a support email or call RatePrompt.openRating. All wiring
 * happens in a, which inflates about_fragment and attaches a listener to each button. A popup is
 * inflated and shown again on every click, and each popup closes through its own dismiss button.
 * Every outward action is an Intent passed to a from inside a listener.
 */
package com.norleren.cellphoneinfo.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norleren.cellphoneinfo.pro.R;

import org.rating.prompt.RatePrompt;

import java.util.Objects;

public class AboutFragment extends android.support.v4.app.f {
    ImageView weatherZoneButton;
    ImageView appsButton;
    String supportEmail;


    /**
     * The msg text is stored under the key "msg" in a new Bundle, which is given to b before the
     * instance is returned. The other fragments' newInstance methods follow the same pattern.
     */
    public static AboutFragment newInstance(String msg) {
        AboutFragment aboutFragment = new AboutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        aboutFragment.b(bundle);
        return aboutFragment;
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.about_fragment, container, false);
        // The fullscreen flag is set on g()'s window every time this view is built, not only once.
        g().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        weatherZoneButton = view.findViewById(R.id.mivwz);

        appsButton = view.findViewById(R.id.ivapps);
        // Each click inflates a fresh ourappspup layout and creates a new PopupWindow, so nothing
        // from an earlier click is reused.
        appsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) g().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // requireNonNull throws NullPointerException here if the service lookup returns
                // null, rather than failing later inside inflate.
                View popupView = Objects.requireNonNull(inflater).inflate(R.layout.ourappspup, null);

                // The popup is sized to wrap its content, and the dismiss button wired below is
                // the way this code provides to close it.
                final PopupWindow pw = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The lookup runs on popupView, not on the fragment view, so R.id.mivwz here finds
                // the popup's own image even though the same id also names weatherZoneButton in
                // about_fragment.
                ImageView weatherZoneFreeView = popupView.findViewById(R.id.mivwz);
                // Each of the seven app images in the popup follows the same pattern: parse a
                // fixed store URI and pass an ACTION_VIEW Intent to a, leaving the system to pick
                // the app that opens it.
                weatherZoneFreeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.weatherzone.free");
                        a(new Intent(Intent.ACTION_VIEW, uri));

                    }
                });
                ImageView linuxCommandsView = popupView.findViewById(R.id.mivlinx);
                linuxCommandsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=sampledev.com.linuxcommands");
                        a(new Intent(Intent.ACTION_VIEW, uri));

                    }
                });
                ImageView womensBibleView = popupView.findViewById(R.id.mivwhb);
                womensBibleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.womensbible");
                        a(new Intent(Intent.ACTION_VIEW, uri));

                    }
                });
                ImageView sermonsFreeView = popupView.findViewById(R.id.mivsfree);
                sermonsFreeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.spurgeonsermons.free");
                        a(new Intent(Intent.ACTION_VIEW, uri));
                    }
                });
                ImageView sermonsProView = popupView.findViewById(R.id.mivspro);
                sermonsProView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.spurgeonsermons.pro");
                        a(new Intent(Intent.ACTION_VIEW, uri));
                    }
                });
                ImageView weatherZoneProView = popupView.findViewById(R.id.mivwzpro);
                weatherZoneProView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.weatherzone.pro");
                        a(new Intent(Intent.ACTION_VIEW, uri));
                    }
                });
                ImageView shoppingListView = popupView.findViewById(R.id.mivshop);
                shoppingListView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.myshoppinglist");
                        a(new Intent(Intent.ACTION_VIEW, uri));
                    }
                });

                ImageButton dismiss = popupView.findViewById(R.id.dismiss);
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click closes only the popup created by this particular click,
                        // because pw is captured from that click's scope.
                        pw.dismiss();
                    }
                });
                // The popup is shown vertically centred with zero x and y offsets.
                pw.showAtLocation(popupView, Gravity.CENTER_VERTICAL, 0, 0);
            }
        });

        // The open-source button uses the same popup pattern with the opnsrcpup layout, and only
        // its dismiss button is wired.
        ImageView openSourceButton = view.findViewById(R.id.ivopnsrc);
        openSourceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) g().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = Objects.requireNonNull(inflater).inflate(R.layout.opnsrcpup, null);

                final PopupWindow pw = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


                ImageButton dismiss = popupView.findViewById(R.id.dismiss);
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pw.dismiss();
                    }
                });

                pw.showAtLocation(popupView, Gravity.CENTER_VERTICAL, 0, 0);
            }
        });

        ImageView ivShare = view.findViewById(R.id.ivshare);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share Intent is ACTION_SEND with type text/plain and the message in
                // EXTRA_TEXT. It names no target, so the system resolves which app receives it.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Hey, check out my Android Google Play store app's at: https://play.google.com/store/search?q=sample+dev&c=apps");
                intent.setType("text/plain");
                a(intent);
            }
        });


        ImageView help = view.findViewById(R.id.ivsupport);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: data URI limits the handlers to email apps, and the
                // subject and opening body line are prefilled as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:support@mail.example"));
                intent.putExtra(Intent.EXTRA_EMAIL, supportEmail);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Suggestions/Help");
                intent.putExtra(Intent.EXTRA_TEXT, "My Suggestion is:");
                a(intent);
            }
        });

        ImageView rate = view.findViewById(R.id.ivrate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RatePrompt.openRating(g());
            }
        });


        return view;
    }
}
