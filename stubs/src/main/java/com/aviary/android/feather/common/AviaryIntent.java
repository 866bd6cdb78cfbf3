// Stand-in for the Aviary SDK (com.aviary.android.feather.common.AviaryIntent): names the stand-in content
// service.
package com.aviary.android.feather.common;

import android.content.Context;
import android.content.Intent;

public final class AviaryIntent {

    /** An explicit intent for the editor's content service (CdsService). */
    public static Intent createCdsInitIntent(Context context, String apiSecret, String action) {
        return new Intent(context, CdsService.class);
    }
}
