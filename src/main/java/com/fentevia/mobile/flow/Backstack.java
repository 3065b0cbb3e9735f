/*
 * Holds a navigation stack of screen keys, each wrapped in an Entry whose id grows by one per
 * push, with the newest entry at the head of the deque. Builders make and change stacks: builder()
 * starts lastId at -1 so the first push gets id 0, and toBuilder resumes from the stack's id so
 * ids keep rising. ParcelableBackstack carries a stack through a Parcel: Memory writes each value
 * wrapped by a Parcer, the Creator reads ids and wrapped values back as a Parcelled, and restore
 * unwraps them into a new Backstack with the same order and ids.
 */
package com.fentevia.mobile.flow;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public final class Backstack implements Iterable<Backstack.Entry> {
  /**
   * The last id handed out by the Builder that made this stack; toBuilder continues numbering from
   * it.
   */
  public final long id;
  /**
   * The head is the current screen, so plain iteration runs from newest to oldest.
   */
  public final Deque<Entry> entries;

  public Backstack(long id, ArrayDeque<Entry> entries) {
    this.id = id;
    this.entries = entries;
  }

  /**
   * Throws ClassCastException if parcelable is not a ParcelableBackstack; a Memory returns the
   * stack it holds and ignores parcer, while a Parcelled unwraps each value through parcer.
   */
  public static Backstack read(final Parcelable parcelable, final Parcer parcer) {
    final ParcelableBackstack parcelableBackstack = (ParcelableBackstack) parcelable;
    return parcelableBackstack.restore(parcer);
  }

  /**
   * Builds a one-entry stack whose entry id and stack id are both 0.
   */
  public static Backstack of(Object key) {
    Builder backstack = builder();
    backstack.push(key);
    return backstack.build();
  }

  public static Backstack single(Object key) {
    return of(key);
  }

  public static Builder emptyBuilder() {
    return builder();
  }

  /** The chain of HasParent parents, root at the bottom and the screen on top. */
  public static Backstack fromUpChain(Object screen) {
    ArrayDeque<Object> chain = new ArrayDeque<>();
    // Walks up while the object is a HasParent, pushing each one onto chain; for screen S with
    // parent P and root R, chain ends as [R, P, S], and pushAll then gives R id 0, P id 1 and S id
    // 2, with S on top.
    for (Object s = screen; s != null; s = s instanceof HasParent ? ((HasParent<?>) s).getParent() : null) {
      chain.push(s);
    }
    Builder builder = builder();
    builder.pushAll(chain);
    return builder.build();
  }

  public static Builder builder() {
    // lastId -1 makes the first push yield id 0; with no entries, build throws until something is
    // pushed.
    return new Builder(-1L, Collections.emptyList());
  }

  public final Builder toBuilder() {
    // Starting from this stack's id means new entries get ids above every id handed out so far.
    return new Builder(id, entries);
  }

  public final Builder buildUpon() {
    return toBuilder();
  }

  public Entry current() {
    // peek returns the head, the newest entry, or null if entries is empty.
    return entries.peek();
  }

  public int size() {
    return entries.size();
  }

  /** From the oldest entry to the newest. */
  public Iterator<Entry> reverseIterator() {
    return new ReadIterator<>(entries.descendingIterator());
  }

  @Override
  public Iterator<Entry> iterator() {
    // Runs newest to oldest; ReadIterator makes remove throw, so callers cannot change entries
    // through it.
    return new ReadIterator<>(entries.iterator());
  }

  public String toString() {
    return entries.toString();
  }

  public interface ParcelableBackstack extends Parcelable {
    /**
     * Reads the id and then the list in the order both writeToParcel methods write them, so either
     * kind comes back as a Parcelled.
     */
    Parcelable.Creator<ParcelableBackstack> CREATOR = new Parcelable.Creator<ParcelableBackstack>() {
      @Override
      public ParcelableBackstack createFromParcel(final Parcel source) {
        ArrayList<ParcelableEntry> entries = new ArrayList<>();
        final long id = source.readLong();
        source.readTypedList(entries, ParcelableEntry.CREATOR);
        return new Parcelled(id, entries);
      }

      @Override
      public ParcelableBackstack[] newArray(final int size) {
        return new Parcelled[size];
      }
    };

    public Backstack restore(Parcer parcer);

    /**
     * Keeps the live Backstack; only writeToParcel converts it, wrapping values with the Parcer
     * given at construction rather than the one passed to restore.
     */
    @SuppressLint("ParcelClassLoader") class Memory implements ParcelableBackstack {
      public final Backstack backstack;
      public final Parcer parcer;

      public Memory(final Backstack backstack, final Parcer parcer) {
        this.backstack = backstack;
        this.parcer = parcer;
      }

      @Override
      public Backstack restore(final Parcer parcer) {
        return backstack;
      }

      @Override
      public int describeContents() {
        return 0;
      }

      @Override
      public void writeToParcel(final Parcel dest, final int flags) {
        List<ParcelableEntry> list = new ArrayList<>();
        // Iterates newest first, so the written list, and a later restore, keep the same entry on
        // top.
        for (final Entry entry : backstack) {
          final Parcelable value = parcer.wrap(entry.value);
          list.add(new ParcelableEntry(entry.id, value));
        }
        dest.writeLong(backstack.id);
        dest.writeTypedList(list);
      }
    }

    /**
     * Holds the parcel form, so values are unwrapped only when restore is called.
     */
    @SuppressLint("ParcelClassLoader") class Parcelled implements ParcelableBackstack {
      public final List<ParcelableEntry> entries;
      public final long id;

      public Parcelled(final long id, final ArrayList<ParcelableEntry> values) {
        this.id = id;
        this.entries = values;
      }

      @Override
      public Backstack restore(final Parcer parcer) {
        // entries are newest first, and the Builder's ArrayDeque copy keeps the first element at
        // the head, so the same entry is current after restore; passing the saved id lets later
        // pushes continue above it.
        ArrayList<Entry> pList = new ArrayList<>();
        for (final ParcelableEntry entry : entries) {
          final Object restored = parcer.unwrap(entry.value);
          pList.add(new Entry(entry.id, restored));
        }
        return new Builder(id, pList).build();
      }

      @Override
      public int describeContents() {
        return 0;
      }

      @Override
      public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeTypedList(entries);
      }
    }
  }

  /**
   * Pairs a screen key with its push number; getScreen returns the key.
   */
  public static final class Entry {
    public final long id;
    public final Object value;

    public Entry(final long id, final Object value) {
      this.id = id;
      this.value = value;
    }

    public long getId() {
      return id;
    }

    public Object getScreen() {
      return value;
    }

    public String toString() {
      return "{" + id + ", " + value + "}";
    }
  }

  public static class ParcelableEntry implements Parcelable {
    public static final Creator<ParcelableEntry> CREATOR = new Creator<ParcelableEntry>() {
      @Override
      public ParcelableEntry createFromParcel(final Parcel source) {
        final long id = source.readLong();
        // Reads the value with the class loader of this Creator's own class, matching the
        // writeParcelable call in writeToParcel.
        return new ParcelableEntry(id, source.readParcelable(getClass().getClassLoader()));
      }

      @Override
      public ParcelableEntry[] newArray(final int size) {
        return new ParcelableEntry[size];
      }
    };

    public final long id;
    public final Parcelable value;

    public ParcelableEntry(final long id, final Parcelable value) {
      this.id = id;
      this.value = value;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
      dest.writeLong(id);
      dest.writeParcelable(value, flags);
    }
  }

  /**
   * Forwards hasNext and next to delegate but rejects remove.
   */
  public static class ReadIterator<T> implements Iterator<T> {
    public final Iterator<T> delegate;

    public ReadIterator(final Iterator<T> delegate) {
      this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
      return delegate.hasNext();
    }

    @Override
    public T next() {
      return delegate.next();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Each push assigns ++lastId; pop removes the head without lowering lastId, so a later push
   * never reuses a popped id.
   */
  public static final class Builder {
    public long lastId;
    public final ArrayDeque<Entry> entries;

    public Builder(long lastId, Collection<Entry> entries) {
      this.lastId = lastId;
      // Copies the given entries into a new deque in their order, with the first element at the
      // head.
      this.entries = new ArrayDeque<>(entries);
    }

    public Builder pushAll(final Collection<?> collection) {
      // Pushes in collection order, so the last element ends on top.
      for (final Object o : collection) {
        push(o);
      }
      return this;
    }

    public Backstack build() {
      // Every built stack has at least one entry, so current() finds a head.
      if (entries.isEmpty()) {
        throw new IllegalStateException("Backstack may not be empty");
      }

      return new Backstack(lastId, entries);
    }

    public Entry pop() {
      return entries.pop();
    }

    public Builder push(final Object key) {
      this.entries.push(new Entry(++lastId, key));
      return this;
    }
  }
}
