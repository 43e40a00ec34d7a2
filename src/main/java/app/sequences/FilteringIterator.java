/*
 * Lazy iterator that yields the source elements whose predicate result equals owner.sendWhen. The
 * next match is computed on demand and cached, so hasNext and next can be called in any order.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public final class FilteringIterator implements Iterator {

    public final FilteringSequence owner;
    public final Iterator sourceIterator;
    /**
     * -1 means the next element has not been looked for yet, 1 means nextItem holds it, and 0
     * means the source is exhausted.
     */
    public int state;
    public Object nextItem;

    public FilteringIterator(FilteringSequence owner) {
        this.owner = owner;
        // The source iterator is taken once at construction, so each FilteringIterator makes its
        // own pass over the source.
        this.sourceIterator = owner.source.iterator();
        this.state = -1;
    }

    // 조건에 맞는 다음 요소를 찾아 두고 state 를 1(있음) 또는 0(끝)으로 정합니다.
    public final void computeNext() {
        Iterator iterator;
        while (true) {
            iterator = this.sourceIterator;
            if (!iterator.hasNext()) {
                this.state = 0;
                return;
            }
            Object next = iterator.next();
            FilteringSequence owner = this.owner;
            Boolean result = (Boolean) ((Function1) owner.predicate).invoke(next);
            // Elements whose result differs from sendWhen are consumed and skipped.
            if (result.booleanValue() == owner.sendWhen) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        // Repeated hasNext calls do not advance the source. Only the first call after a next()
        // runs computeNext.
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextItem;
        // Clearing nextItem drops the reference to the returned element, and resetting state to -1
        // makes the next call look ahead again.
        this.nextItem = null;
        this.state = -1;
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
