/*
 * Implements many single-method callback interfaces in one class, so each callback site only needs
 * a kind number and a captured target. Each callback casts target to the type it expects and acts
 * on it. Where one interface serves several call sites, such as invoke, onActivityResult and
 * onChanged, the kind field picks the branch. Both fields are final and set only by the
 * constructor. A target whose type doesn't match the cast in the callback that runs fails with
 * ClassCastException, so kind and target must be paired to the callback that will run.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

import app.account.AccountStore;
import app.analytics.PlaybackListener;
import app.connector.DeferredProxy;
import app.deferred.DeferredHandler;
import app.deferred.DeferredSource;
import app.deferred.PlaceholderSource;
import app.eventstore.EventStore;
import app.eventstore.PendingOperation;
import app.hidden.legacy.LegacyListFragment;
import app.hidden.legacy.ProductFragment;
import app.imagedialog.StateDialogs;
import app.interactive.product.InteractiveProductFragment;
import membership.MembershipBinder;
import membership.RetryTypeHandler;
import app.messaging.IntentCompletion;
import app.metrics.DroppedEvents;
import app.pid.TokenProvider;
import app.player.PlayerController;
import app.player.PlayerHost;
import app.player.PlayerScreen;
import product.ProductListAdapter;
import app.sync.SyncGuard;
import app.tasks.CompletionListener;
import app.tasks.PendingTask;
import app.transport.PayloadEncoding;
import app.tuple.ValuePair;
import util.ContextUtils;
import app.util2.AppUtils;

import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

import kr.co.sysavan.moreapps.MoreAppsView;
import kr.co.sysavan.pinkfongid.PIDManagementActivity;
import kr.co.sysavan.pinkfongid.PinkfongIDActivityResultLauncher;
import kr.co.sysavan.pinkfongid.membership.data.State;

/** Shared lambda implementation; {@link #kind} picks the body where an interface has several. */
public class DispatchAdapter implements InputConnectionCompat.OnCommitContentListener, SyncGuard.Section, EventStore.Function, ListenerSet.Event, DeferredSource, CompletionListener, OnApplyWindowInsetsListener, ActivityResultCallback, Observer, TokenProvider.Callback {
    /** Selects which body runs in the methods that switch on it. */
    public final int kind;
    /** The object captured by the lambda. */
    public final Object target;

    /**
     * Bridges an IME content commit to the view's content receiver; returns true only when
     * ViewCompat.performReceiveContent returns null.
     */
    public final boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle bundle) {
        View target = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean result = false;
        // On API 25+ with the lowest flag bit set, read permission on the content URI is requested
        // before the content is passed on; if the request throws, the method logs a warning and
        // returns false without delivering anything.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContent.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContent.unwrap();
            // The caller's bundle is copied, not changed, before the platform InputContentInfo is
            // added under the androidx extra key for receivers that look it up.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The IME content becomes a one-item ClipData holding the content URI, with the link URI
        // and extras attached to the payload.
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        // The builder picks the platform form (API 31+) or its own.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part of the payload no receiver handled, so null
        // means it was fully consumed and only then is true returned.
        if (ViewCompat.performReceiveContent(target, builder.build()) == null) {
            result = true;
        }
        return result;
    }

    /**
     * Shows a toast-style message for the token result and, on success with a non-empty token,
     * also puts the token on the clipboard under the label "access_token".
     */
    @Override
    public final void onResult(TokenProvider.Result tokenResult) {
        LegacyListFragment fragment = (LegacyListFragment) this.target;
        int i = LegacyListFragment.defaultCode;
        // When z_2.f returns false for the current account, a message is shown and the token
        // result is ignored.
        if (!z_2.f(AccountStore.getAccount())) {
            ContextUtils.showMessage(fragment.requireContext(), "로그인이 안되어있어용");
            return;
        }
        Context context = fragment.requireContext();
        String message;
        // Three outcomes give three messages: a failed result, a successful but empty token, and a
        // non-empty token, which is also copied to the clipboard and appended to the message.
        if (tokenResult.success) {
            String str = tokenResult.accessToken;
            if (str.length() > 0) {
                Object value = fragment.getClipboardManager();
                ClipboardManager clipboardManager = (ClipboardManager) value;
                ClipData clipDataNewPlainText = ClipData.newPlainText("access_token", str);
                clipboardManager.setPrimaryClip(clipDataNewPlainText);
                message = "Access Token 클립보드에 저장!! ".concat(str);
            } else {
                message = "Access Token EMPTY!!";
            }
        } else {
            message = "PID ERROR!!";
        }
        ContextUtils.showMessage(context, message);
    }

    /**
     * Walks every remaining cursor row, reading column 0 as an int and column 1 as a token string,
     * and records each as dropped with reason MESSAGE_TOO_OLD; it returns null because only the
     * recording matters.
     */
    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String fcmToken = cursor.getString(1);
            store.recordDropped(i, DroppedEvents.Reason.MESSAGE_TOO_OLD, fcmToken);
        }
        return null;
    }

    /**
     * Kind 4 copies the controller's enabled setting into the client passed in; any other kind
     * treats the argument as a PlaybackListener and fires its event.
     */
    @Override
    public final void invoke(Object obj) {
        switch(this.kind) {
            case 4:
                PlayerController controller = (PlayerController) this.target;
                PlayerHost.Client it = (PlayerHost.Client) obj;
                int i = PlayerScreen.DEFAULT_MODE;
                it.setEnabled(controller.settings.enabled);
                break;
            default:
                ((PlaybackListener) obj).onEvent();
                break;
        }
    }

    /**
     * The finished task is ignored; finishing it only completes the captured intent.
     */
    @Override
    public final void onComplete(PendingTask it) {
        IntentCompletion.complete((Intent) this.target);
    }

    /**
     * Changes only the left padding: when a cutout exists it becomes the cutout's safe left inset
     * if AppUtils.hasRectsOutsideEdges is true, else 0. With no cutout, padding is left alone. The
     * insets are returned unchanged, so they still reach child views.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        MoreAppsView moreAppsView = (MoreAppsView) this.target;
        int i = MoreAppsView.NO_FLAGS;
        DisplayCutoutCompat cutout = windowInsets.getDisplayCutout();
        if (cutout != null) {
            Context context = moreAppsView.getContext();
            view.setPadding(AppUtils.hasRectsOutsideEdges(cutout, context) ? cutout.getSafeInsetLeft() : 0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
        return windowInsets;
    }

    /**
     * Runs the captured operation each time the value is requested and returns its result.
     */
    @Override
    public final Object get() {
        return ((PendingOperation) this.target).execute();
    }

    /**
     * Kind 9 passes the result intent to the activity with a member flag that is true for any
     * result code other than 0. For example, RESULT_OK (-1) gives true and RESULT_CANCELED (0)
     * gives false. Any other kind only notifies the launcher's listener and ignores the result.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch(this.kind){
            case 9:
                PIDManagementActivity activity = (PIDManagementActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                int i = PIDManagementActivity.DEFAULT_CODE;
                Intent intent = result.getData();
                boolean member = result.getResultCode() != 0;
                activity.handleResult(intent, member);
                break;
            default:
                PinkfongIDActivityResultLauncher.ShowProfile launcher = (PinkfongIDActivityResultLauncher.ShowProfile) this.target;
                ActivityResult it = (ActivityResult) obj;
                launcher.listener.onResult();
                break;
        }
    }

    /**
     * Kind 11 expects a pair of State and Number and shows a state dialog whose retry handler
     * carries the number as an int. Kind 12 and the default branch both submit the list to a
     * product list adapter, differing only in which fragment type owns it.
     */
    @Override
    public final void onChanged(Object obj) {
        switch(this.kind){
            case 11:
                MembershipBinder binder = (MembershipBinder) this.target;
                ValuePair pair = (ValuePair) obj;
                State state = (State) pair.first;
                int type = ((Number) pair.second).intValue();
                RetryTypeHandler handler = new RetryTypeHandler(binder, type);
                StateDialogs.show(new StateDialogs.StateDialogParams(binder.activity, state, handler));
                break;
            case 12:
                InteractiveProductFragment interactiveFragment = (InteractiveProductFragment) this.target;
                List list = (List) obj;
                int i = InteractiveProductFragment.defaultCode;
                ProductListAdapter productAdapter = interactiveFragment.productListAdapter;
                productAdapter.submitList(list);
                break;
            default:
                ProductFragment productFragment = (ProductFragment) this.target;
                List list2 = (List) obj;
                ProductListAdapter productListAdapter = productFragment.productListAdapter;
                productListAdapter.submitList(list2);
                break;
        }
    }

    /**
     * Holding the proxy's monitor, a handler that arrives while the source is still a
     * PlaceholderSource is also queued in pendingHandlers. Every handler is then forwarded to
     * whatever source is current.
     */
    @Override
    public final void whenAvailable(DeferredHandler it) {
        DeferredProxy proxy = (DeferredProxy) this.target;
        synchronized (proxy) {
            if (proxy.source instanceof PlaceholderSource) {
                proxy.pendingHandlers.add(it);
            }
            proxy.source.whenAvailable(it);
        }
    }

    /**
     * The kinds tested here are 4, 9, 11 and 12; any other value takes the default branch of the
     * switching methods.
     */
    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
