/*
 * Keeps process-wide search flags and one shared TextToSpeech engine in static fields, and builds
 * the feedback dialog. mTts must be assigned before getTts or speak is called; each throws an
 * uninitialized-property exception while it is null. Nothing in this class reads the other flags.
 * showFeedbackDialog takes the activity context from AppGlobals at each use, including later
 * inside the click handlers.
 */
package app.search;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mellabex.simpledictionary.R;

import kotlin.jvm.internal.Intrinsics;

public final class TtsSupport {
    public static boolean showKeyboardOnStart;
    public static boolean ttsEnabled;
    public static boolean emptyResultShown = false;
    public static boolean emptyResultShownDefault = false;
    public static boolean dataLoaded = false;
    public static long lastSpokenTime = 0;
    public static String firstResultText = "no results";
    public static TextToSpeech mTts;
    public static boolean active;

    public static final TextToSpeech getTts() {
        TextToSpeech textToSpeech = mTts;
        if (textToSpeech == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTts");
            throw null;
        } else {
            return textToSpeech;
        }
    }

    public static final void speak(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        TextToSpeech textToSpeech = mTts;
        if (textToSpeech != null) {
            // QUEUE_FLUSH drops any speech still queued or playing so the new text starts at once;
            // "search" is the utterance id reported to progress listeners.
            textToSpeech.speak(charSequence, TextToSpeech.QUEUE_FLUSH, null, "search");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTts");
            throw null;
        }
    }

    public static final void showFeedbackDialog() {
        // The subject line joins OS release, SDK level, codename, manufacturer and model, so
        // feedback mails carry device details.
        String androidVersion = "Android Ver " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")" + Build.VERSION.CODENAME;
        String device = " Device " + Build.MANUFACTURER + " " + Build.MODEL;
        // ACTION_SENDTO with a mailto: URI limits handlers to apps that accept that scheme.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + AppGlobals.getActivityContext().getString(R.string.feedback_email) + "?subject= Simple Dictionary Feedback : " + androidVersion + " App Ver 1.2(22)" + device));
        Dialog dialog = new Dialog(AppGlobals.getActivityContext());
        dialog.setContentView(R.layout.feedback_dialog);
        // A back press can close the dialog without either button.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // getWindow can be null, and in that case the dialog keeps its default background.
        if (window != null) {
            window.setBackgroundDrawable(AppGlobals.getActivityContext().getResources().getDrawable(R.drawable.rectangular_background, null));
        }
        ((TextView) dialog.findViewById(R.id.feedback_dialog_cancelButtonTextView)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.feedback_dialog_emalButtonTextView)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Starts the email intent, then closes the dialog; the email text below does the
                // same, while cancel only closes it.
                AppGlobals.getActivityContext().startActivity(intent);
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.email_feedback_textView)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AppGlobals.getActivityContext().startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
