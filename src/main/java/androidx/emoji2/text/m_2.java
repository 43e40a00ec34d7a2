package androidx.emoji2.text;

import app.moreapps.LoggerHolder;

/** A merged-lambda Runnable under a library's package; kind 7: the more-apps parental gate was canceled. */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        LoggerHolder.logger.log("parental gate canceled", null);
    }
}
