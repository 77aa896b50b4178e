/*
 * Base for stage scenery: begin takes the scene and track length from RaceGame.engine, a
 * subclass's load calls place, and finish sorts the objects by posZ. place runs begin itself if
 * scene is still null.
 */
package dormerix.track;

public abstract class SceneryLoader
{
  protected Scenery scene;
  protected long length;

  public void begin()
  {
    scene=RaceGame.engine.scene;
    length=RaceGame.engine.length;
  }

  public abstract void load();

  public void finish()
  {
    if(scene!=null)
      scene.objects.sort((a,b)->Long.compare(a.posZ,b.posZ));
  }

  /** Start and finish banners, then the given objects every 800 units, alternating sides. */
  protected void place(int[] set)
  {
    if(scene==null)
      begin();
    banners(0,1,0);
    banners(2,3,length);
    long step=800L<<12;
    int i=0;
    for(long z=step;z<length;z+=step,i++)
    {
      TrackObject o=TrackObject.create(set[i%set.length],0,z,0);
      // Even steps go left and odd steps right, placed beyond the road edge by half the object's
      // width plus 30 units.
      o.posX=((i&1)==0?-1:1)*(Physics.ROAD+o.sizeX/2+(30L<<12));
      scene.add(o);
    }
  }

  private void banners(int left,int right,long z)
  {
    long x=Physics.ROAD+(20L<<12);
    scene.add(TrackObject.create(left,-x,z,0));
    scene.add(TrackObject.create(right,x,z,0));
  }
}
