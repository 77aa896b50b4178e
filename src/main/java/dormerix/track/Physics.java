/*
 * Runs a race: loadTrack reads the track length and curves, setCarCount builds car 0 as the player
 * and the rest as rivals, and start moves state from 0 to 1. Each update adds deltaTime to
 * elapsedTime and steps the cars in index order. A car is marked finished once its distance
 * reaches length times laps, and state becomes 2 when car 0 finishes. Distances and lateral
 * offsets carry 12 fraction bits.
 */
package dormerix.track;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class Physics
{
  /**
   * Lateral offsets beyond plus or minus ROAD count as off road in Car.step, which halves the
   * target speed there.
   */
  public static final long ROAD=100L<<12;
  public Scenery scene=new Scenery();
  public Vector<TrackObject> objects=new Vector<>();
  public Camera camera=new Camera();
  public int state;
  public long elapsedTime;
  public int deltaTime;
  public int carCount;
  public long length;
  int width=240, height=320, horizon=80, horizon2=82, depthStep=120, drawSegments=21;
  private final Tuning settings=new Tuning();
  private Car[] cars;
  private int laps=1;
  private long[] curves=new long[0];

  public Physics()
  {
    setCarCount(1);
  }

  public void setup(int width,int height,int horizon,int horizon2,int depthStep,int focalLength,int drawSegments)
  {
    this.width=width;
    this.height=height;
    this.horizon=horizon;
    this.horizon2=horizon2;
    this.depthStep=Math.max(1,depthStep);
    this.drawSegments=Math.max(1,drawSegments);
    camera.focalLength=focalLength;
  }

  public int getNearScale()
  {
    return 4096/drawSegments;
  }

  /*
   * Track file: one record per track index, one after another, all big-endian ints:
   *   length                      track length in world units
   *   curveCount, then per curve: start, length (world units), strength (-100..100, + bends right)
   *   objectCount, then per object as TrackObject.load reads it:
   *     pathLength, pathLength single bytes of the path without its leading '/',
   *     posX, posY, sizeX, sizeY, posZ, variant, collisionType
   */
  public void loadTrack(DataInputStream dis,int trackIdx)
  {
    objects.clear();
    try
    {
      for(int i=0;i<trackIdx;i++)
      {
        dis.readInt();
        // Skips the length, then 12 bytes per curve, and for each object its path plus 28 bytes of
        // seven ints.
        dis.readFully(new byte[dis.readInt()*12]);
        for(int n=dis.readInt();n>0;n--)
          dis.readFully(new byte[dis.readInt()+28]);
      }
      length=(long)dis.readInt()<<12;
      // Each curve is stored as a triple: start, end (start plus length), and strength.
      curves=new long[dis.readInt()*3];
      for(int i=0;i<curves.length;i+=3)
      {
        curves[i]=(long)dis.readInt()<<12;
        curves[i+1]=curves[i]+((long)dis.readInt()<<12);
        curves[i+2]=dis.readInt();
      }
      for(int n=dis.readInt();n>0;n--)
      {
        TrackObject o=new TrackObject();
        o.load(dis);
        objects.addElement(o);
      }
    }
    catch(IOException e)
    {
      // A failure is only printed; fields keep whatever was read before it.
      System.out.println("Track load error: "+e);
    }
  }

  public Tuning getSettings()
  {
    return settings;
  }

  public void setCarCount(int n)
  {
    carCount=Math.max(1,n);
    cars=new Car[carCount];
    cars[0]=new Car(this,0,0);
    for(int i=1;i<carCount;i++)
      cars[i]=new Car(this,86+(i-1)*11/Math.max(1,carCount-2),ROAD*((i-1)%4*2-3)/4);
    state=0;
    elapsedTime=0;
  }

  public void setLapCount(int n)
  {
    laps=Math.max(1,n);
  }

  public Car getCar(int i)
  {
    return cars[i];
  }

  public Car getController()
  {
    return cars[0];
  }

  public int getState()
  {
    return state;
  }

  public void start()
  {
    state=1;
  }

  public void update()
  {
    if(state==0)
      return;
    elapsedTime+=deltaTime;
    long goal=length*laps;
    for(int i=0;i<carCount;i++)
    {
      Car c=cars[i];
      c.step(deltaTime);
      if(!c.finished && c.distance>=goal)
      {
        c.finished=true;
        if(c.speed>0)
          c.time-=Math.min(deltaTime,(c.distance-goal)*4096/c.speed);
      }
    }
    if(state==1 && cars[0].finished)
      state=2;
  }

  public int getPlace()
  {
    Car me=cars[0];
    int place=1;
    for(int i=1;i<carCount;i++)
    {
      Car c=cars[i];
      // A rival ranks ahead if it finished and the player has not, or if it finished sooner. An
      // unfinished rival passes only by distance, and only while the player is unfinished. Ties
      // never count.
      if(c.finished?!me.finished || c.time<me.time:!me.finished && c.distance>me.distance)
        place++;
    }
    return place;
  }

  public int curveAt(long distance)
  {
    if(length>0)
      distance%=length;
    for(int i=0;i<curves.length;i+=3)
      if(distance>=curves[i] && distance<curves[i+1])
        return (int)curves[i+2];
    return 0;
  }

  public void draw()
  {
    camera.draw(this);
  }
}
