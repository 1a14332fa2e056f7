// Stand-in for Google Pay's AutoResolvableResult: a result that AutoResolveHelper can hand back in an Intent.
package com.google.android.gms.wallet;

import android.content.Intent;

public interface AutoResolvableResult {
    void putIntoIntent(Intent intent);
}
