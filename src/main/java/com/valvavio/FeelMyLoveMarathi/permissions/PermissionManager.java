/*
 * Runs one runtime permission request through a builder. with or from makes a PermissionRequest,
 * the chained setters store the permission and the callbacks, and setRequestCode, requestCode or
 * ask start it. If the permission is already held, answer runs at once. Otherwise a view-less
 * ResultFragment is attached to the activity and asks the user; when the result arrives it passes
 * the first grant result to answer and removes itself.
 */
package com.valvavio.FeelMyLoveMarathi.permissions;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Asks for a runtime permission for an activity. The request starts when its code is set; the
 * answer comes back through a small fragment without a view, so no activity has to forward
 * onRequestPermissionsResult.
 */
public class PermissionManager {

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    /**
     * Same as with; both names build a fresh request.
     */
    public static PermissionRequest from(FragmentActivity activity) {
        return with(activity);
    }

    public static class PermissionRequest {
        private final FragmentActivity activity;
        /**
         * Must be set before the request starts, since both granted() and the request itself read
         * it.
         */
        private String permission;
        private ConditionCheck granted;
        private ConditionCheck refused;
        private PermissionCallback callback;
        private DeniedCallback denied;

        PermissionRequest(FragmentActivity activity) {
            this.activity = activity;
        }

        public PermissionRequest permission(String permission) {
            this.permission = permission;
            return this;
        }

        public PermissionRequest request(String permission) {
            return permission(permission);
        }

        public PermissionRequest onGranted(ConditionCheck granted) {
            this.granted = granted;
            return this;
        }

        public PermissionRequest onDenied(ConditionCheck refused) {
            this.refused = refused;
            return this;
        }

        public PermissionRequest callback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionRequest denied(DeniedCallback denied) {
            this.denied = denied;
            return this;
        }

        /**
         * Starting the request is a side effect of setting the code; setRequestCode and
         * requestCode both just call ask.
         */
        public void setRequestCode(int requestCode) {
            ask(requestCode);
        }

        public void requestCode(int requestCode) {
            ask(requestCode);
        }

        /** Whether the permission is held now. */
        public boolean granted() {
            // A live check against the system each time it is called, not a cached answer.
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }

        /**
         * Answers at once when the permission is already held, else asks the user.
         */
        public void ask(int requestCode) {
            if (granted()) {
                answer(requestCode, PackageManager.PERMISSION_GRANTED);
                return;
            }
            ResultFragment fragment = new ResultFragment();
            fragment.request = this;
            // commitNow attaches the fragment synchronously, so it has a host before
            // requestPermissions runs on the next line; the permission name doubles as the
            // fragment tag.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, permission).commitNow();
            fragment.requestPermissions(new String[]{permission}, requestCode);
        }

        /**
         * callback always runs first, with single-element arrays. Then a grant calls
         * granted.isReady, and any other result calls refused.isReady and then denied.onDenied.
         * Each of these is skipped when it is null.
         */
        void answer(int requestCode, int result) {
            if (callback != null) {
                callback.onPermissionResult(requestCode, new String[]{permission}, new int[]{result});
            }
            if (result == PackageManager.PERMISSION_GRANTED) {
                if (granted != null) {
                    granted.isReady();
                }
            } else {
                if (refused != null) {
                    refused.isReady();
                }
                if (denied != null) {
                    denied.onDenied(permission);
                }
            }
        }
    }

    public static class ResultFragment extends Fragment {
        /**
         * Set by ask before the fragment is added; a fragment that the system recreates on its own
         * gets no request, so its result reaches no one.
         */
        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (request != null) {
                // An empty grantResults, as when the request is interrupted, counts as a refusal.
                request.answer(requestCode, grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED);
            }
            // The fragment removes itself after every result, whether or not a request was
            // attached, so none are left in the activity.
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
