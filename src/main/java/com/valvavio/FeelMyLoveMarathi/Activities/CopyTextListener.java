/*
 * Copies the text returned by getAuthor for the quote on this fragment's page to the system
 * clipboard, then shows a short confirmation toast. The quote is looked up in the shared
 * Main2Activity.items list using the fragment's section_number argument.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class CopyTextListener implements View.OnClickListener {
    final Main2Activity.PlaceholderFragment fragment;

    CopyTextListener(Main2Activity.PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    @Override
    public void onClick(View v) {

        // section_number counts from 1 while the list index counts from 0, so the page numbered 1
        // reads items index 0.
        QuoteItem item = (QuoteItem) Main2Activity.items.get(this.fragment.getArguments().getInt("section_number") - 1);
        try {
            // Below API 11 only the older text clipboard class exists; from API 11 on, the
            // platform clipboard takes a ClipData.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipBoard = (ClipboardManager) this.fragment.getActivity().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                clipBoard.setText(item.getAuthor());
            } else {
                android.content.ClipboardManager clipBoard = (android.content.ClipboardManager) this.fragment.getActivity().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", item.getAuthor());

                clipBoard.setPrimaryClip(clip);
            }
            // The toast appears only if the copy did not throw; any exception has its stack trace
            // printed and the toast is skipped.
            Toast.makeText(this.fragment.getActivity(), "Text copied", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
