/*
 * Shows the kernel's memory report in one text row: a runs cat on /proc/meminfo as a child
 * process, and readStream turns that process's output into a string. If starting the process
 * fails, the row keeps its layout text and the error is logged.
 */
package com.norleren.cellphoneinfo.fragment;

import android.os.Bundle;
import android.support.v4.app.f;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norleren.cellphoneinfo.pro.R;
import com.norleren.cellphoneinfo.util.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MemoryFragment extends f {

    /**
     * Reads the stream to its end one line at a time and adds a newline after each line, so lines
     * A and B give "A\nB\n" and an empty stream gives an empty string.
     */
    private static String readStream(InputStream is) {

        StringBuilder sb = new StringBuilder();

        BufferedReader r = new BufferedReader(new InputStreamReader(is));

        try {
            // readLine removes line endings, which is why the loop adds one back.
            for (String line; (line = r.readLine()) != null; ) {

                sb.append(line).append("\n");

            }
        } catch (IOException e) {
            // A read error stops the loop, and the text read so far is still returned.
            Log.e(Constants.TAG, "------ readStream " + e.getMessage());
        } finally {

            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    Log.e(Constants.TAG, "------ readStream " + e.getMessage());
                }
            }

        }

        return sb.toString();

    }

    public static MemoryFragment newInstance(String msg) {
        MemoryFragment fragment = new MemoryFragment();

        Bundle bundle = new Bundle();
        bundle.putString("msg",msg);
        fragment.b(bundle);

        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.memory_fragment, container, false);

        // Sets the fullscreen flag on the window got through g() before the row is filled.
        g().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView ramView = v.findViewById(R.id.tv_ram_value);

        try {

            // Runs cat as a child process, reads its standard output, then destroys the process,
            // which also closes its streams. If exec throws IOException, the RAM row keeps its
            // layout text.
            Process p = Runtime.getRuntime().exec("cat /proc/meminfo");

            InputStream is = p.getInputStream();

            String ramInfo = readStream(is);
            p.destroy();


            // The whole report goes into one row, line breaks included.
            ramView.setText(ramInfo);


        } catch (IOException e) {

            Log.e(Constants.TAG, "------ getMemoryInfo " + e.getMessage());

        }



        return v;
    }

    @Override
    public void q() {
        super.q();

    }

}
