/*
 * Holds a track's scenery objects; reset empties the list and reserves room for n.
 */
package dormerix.track;

import java.util.Vector;

public final class Scenery
{
  public static int loadedSet=-1;
  public final Vector<TrackObject> objects=new Vector<>();

  public void reset(int n)
  {
    objects.clear();
    objects.ensureCapacity(n);
  }

  public void add(TrackObject o)
  {
    objects.addElement(o);
  }
}
