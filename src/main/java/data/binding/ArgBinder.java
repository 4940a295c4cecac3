/*
 * Holds typed arguments by 1-based slot in parallel arrays and replays them onto a RowWriter
 * through bindTo. Instances are pooled: obtain takes the smallest pooled binder whose capacity is
 * at least the requested count, or allocates one, and recycle clears the type codes and returns
 * the binder. The static pool is shared by every caller and is only touched while synchronized on
 * itself. The bind methods must run after obtain and before bindTo, and recycle after bindTo.
 */
package data.binding;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import database.Binder;
import database.Statement;
import engine.RowWriter;

public final class ArgBinder implements Statement, Binder
{
    /**
     * Recycled binders, keyed by their capacity
     */
    public static final TreeMap<Integer, ArgBinder> pool = new TreeMap<Integer, ArgBinder>();
    
    /**
     * Query string of this statement
     */
    public volatile String query;

    /**
     * Number of arguments bound for the current query
     */
    public int bindCount;
    
    /**
     * Number of arguments this binder can hold
     */
    public final int capacity;

    /**
     * Type code per slot. Index 0 is never written because slots start at 1, and 0 marks a slot as
     * unbound.
     */
    public final int[]    types;
    
    /**
     * Values live in the array matching the slot's type code, so a slot's entries in the other
     * arrays are ignored.
     */
    public final long[]   longs;
    public final double[] doubles;
    
    public final String[] strings;
    public final byte[][] blobs;
    
    public static ArgBinder obtain(String query, int bindCount)
    {
        synchronized (pool)
        {
            // The ceiling entry is the smallest capacity not below bindCount. With capacities 4
            // and 8 pooled, a request for 5 gets the 8 binder and leaves the 4 binder pooled.
            Map.Entry<Integer, ArgBinder> entry = pool.ceilingEntry(bindCount);

            if (entry != null)
            {
                // Removing the binder before handing it out keeps two callers from sharing one
                // binder.
                pool.remove(entry.getKey());

                ArgBinder ret = entry.getValue();
                ret.query = query;
                ret.bindCount = bindCount;

                return ret;
            }
        }

        // A fresh binder is sized exactly to bindCount and is built outside the lock.
        ArgBinder ret   = new ArgBinder(bindCount);
        ret.query       = query;
        ret.bindCount   = bindCount;
        
        return ret;
    }
    
    public final void recycle()
    {
        synchronized ( pool )
        {
            // Slots bound for the last query are cleared, so the next query skips those it leaves unbound.
            Arrays.fill(types, 0);
            // The pool holds one binder per capacity, so a binder put under an existing key
            // replaces the one already there.
            pool.put(capacity, this);

            // Memory limit
            if ( pool.size() > 15 )
            {
                // With 16 entries, 6 are evicted, leaving 10. The descending iterator drops the
                // largest capacities first.
                int evict = pool.size() - 10;

                Iterator<Integer> iterator = pool.descendingKeySet().iterator();
                
                while (evict--> 0)
                {
                    iterator.next();
                    iterator.remove();
                }
            }
            
        }
    }

    public ArgBinder(int capacity)
    {
        this.capacity = capacity;
        // One extra slot lets the 1-based index run up to capacity itself.
        final int tee  = capacity + 1;

        types   =   new int[tee];
        
        longs   =   new long[tee];
        doubles =   new double[tee];

        strings =   new String[tee];
        blobs   =   new byte[tee][];
    }

    /* Statement */

    @Override
    public final String getQuery()
    {
        return this.query;
    }

    /**
     * Nothing is released here; reuse goes through recycle.
     */
    @Override
    public final void close()
    {
    }

    /* Binder */

    @Override
    public final void bindTo(Binder binder)
    {
        // The binder passed in must be a RowWriter, or the cast throws ClassCastException.
        final RowWriter writer = (RowWriter) binder;

        // Type codes: 1 null, 2 long, 3 double, 4 string, 5 blob
        for (int i = 1; i <= bindCount; ++i)
        {
            // Only slots 1 to bindCount are read. Type 0 falls to the default branch, so those
            // slots are not written.
            switch (types[i])
            {
                case 2 :
                    writer.writeLong(i, longs[i]);
                    break;

                case 4 :
                    writer.writeString(i, strings[i]);
                    break;

                case 3 :
                    writer.writeDouble(i, doubles[i]);
                    break;

                case 5 :
                    writer.writeBlob(i, blobs[i]);
                    break;

                case 1 :
                    writer.writeNull(i);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Index must be between 1 and capacity, or the array store throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void bindLong(int index, long value)
    {
        types [index] = 2;
        longs [index] = value;
    }
    
    public final void bindString(int index, String value)
    {
        types   [index] = 4;
        strings [index] = value;
    }
    
    public final void bindNull(int index)
    {
        // Only the type code changes. Stale values left in the other arrays are never read for a
        // null slot.
        types[index] = 1;
    }

}
