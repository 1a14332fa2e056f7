// Stand-in for Google Pay's AutoResolveHelper: delivers a task's outcome to the activity's onActivityResult.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * Sends RESULT_OK with the result, or RESULT_ERROR with a Status for getStatusFromIntent; a
 * failure never starts a resolution, unlike Google Pay's helper, which launches one for a
 * ResolvableApiException.
 */
public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {}

    public static <T extends AutoResolvableResult> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isSuccessful()) {
                completed.getResult().putIntoIntent(data);
                resultCode = Activity.RESULT_OK;
            } else {
                Exception e = completed.getException();
                Status status = e instanceof ApiException
                        ? ((ApiException) e).getStatus()
                        : new Status(CommonStatusCodes.ERROR, e != null ? e.getMessage() : null);
                data.putExtra(EXTRA_STATUS, status);
                resultCode = RESULT_ERROR;
            }
            try {
                activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                        .send(resultCode);
            } catch (PendingIntent.CanceledException ignored) {
                // The activity is gone; nobody waits for the result.
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
