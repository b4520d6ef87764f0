/*
 * Builds dialog objects for callers to show or configure further. The two builder methods return
 * builders, not dialogs, so nothing appears until the caller calls show(). Both progress dialog
 * methods go through one private helper and differ only in the progress style they pass.
 */
package it.ixdador.swmmanager.faction;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.InputType;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import it.ixdador.swmmanager.R;

public class DialogFactory {
    public static AlertDialog.Builder createInfoDialog(Context context, String title, String message) {
        // The context is wrapped in a theme, so the dialog takes InfoDialogStyle while the
        // caller's own theme is left unchanged.
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(context, R.style.InfoDialogStyle));
        dialog.setTitle(title);
        dialog.setMessage(message);
        return dialog;
    }

    public static MaterialDialog.Builder createConfirmDialog(Context context, String title, String message, String leftLabel, String rightLabel) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText(leftLabel)
                .negativeText(rightLabel)
                .inputType(InputType.TYPE_CLASS_TEXT);
    }

    public static ProgressDialog createHorizontalProgressDialog(Context context, String message, boolean cancelable, boolean indeterminate) {
        return buildProgressDialog(context, message, ProgressDialog.STYLE_HORIZONTAL, cancelable, indeterminate);
    }

    private static ProgressDialog buildProgressDialog(Context context, String message, int style, boolean cancelable, boolean indeterminate) {
        // Every progress dialog uses ProgressDialogStyle, and cancelable decides whether the back
        // key may dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(indeterminate);
        progressDialog.setProgressStyle(style);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    public static ProgressDialog createSpinnerDialog(Context context, String message, boolean cancelable, boolean indeterminate) {
        return buildProgressDialog(context, message, ProgressDialog.STYLE_SPINNER, cancelable, indeterminate);
    }
}
