/*
 * Moves one car per tick in fixed point, where speed and rev fractions run from 0 to 4096. step
 * eases speed toward a target set by the Physics settings, the gear and the pace, then adds
 * distance. Outside drag races it also shifts the player's lateral offset by steering and curve
 * drift. Rivals (pace above 0) drive and shift by themselves. The player's gas and steering flags
 * are set by the input methods between steps.
 */
package dormerix.track;

public final class Car
{
  public long speed, distance, lateral;
  public int gear;
  public boolean finished;
  long time;
  private final Physics p;
  private final int pace;
  private boolean drag, gas;
  private int steering;
  private long acceleration=6144, handling=6962, grip=9011;

  /** pace: percent of the max speed a rival holds; 0 for the player. */
  Car(Physics p,int pace,long lateral)
  {
    this.p=p;
    this.pace=pace;
    this.lateral=lateral;
  }

  public void setDragMode(boolean b)
  {
    drag=b;
  }

  public boolean isDragMode()
  {
    return drag;
  }

  public boolean canShiftUp()
  {
    // A rev fraction of 3072 is three quarters of the current gear's top speed.
    return drag && gear<7 && getRpmFraction()>=3072;
  }

  public void shiftUp()
  {
    if(canShiftUp())
      gear++;
  }

  public void setAcceleration(long v)
  {
    acceleration=v;
  }

  public void setHandling(long v)
  {
    handling=v;
  }

  public void setGrip(long v)
  {
    // Floored at 1 because step divides curve drift by grip.
    grip=Math.max(1,v);
  }

  public void pressGas()
  {
    gas=true;
  }

  public void setThrottle(int t)
  {
    gas=t>0;
  }

  public void releaseGas()
  {
    gas=false;
  }

  public void steerLeft()
  {
    steering=-1;
  }

  public void steerRight()
  {
    steering=1;
  }

  public void setSteering(int s)
  {
    steering=Integer.signum(s);
  }

  public long getRpmFraction()
  {
    return fraction(gearMax());
  }

  public long getSpeedFraction()
  {
    return fraction(maxSpeed());
  }

  public int getRaceTime()
  {
    // Scales by 1000/4096, so a time of 8192 gives 2000.
    return (int)(time*1000>>12);
  }

  private long maxSpeed()
  {
    return Math.max(1,p.getSettings().getTopSpeed()/64);
  }

  private boolean dragRace()
  {
    return drag || p.getCar(0).drag;
  }

  private long gearMax()
  {
    // Each gear caps speed at maxSpeed*8 divided by its ratio; a ratio of 16 halves maxSpeed.
    return dragRace()?maxSpeed()*8/RaceGame.gearRatios[gear]:maxSpeed();
  }

  private long fraction(long max)
  {
    return Math.max(0,Math.min(4096,speed*4096/max));
  }

  void step(int dt)
  {
    boolean dragRace=dragRace();
    if(!finished)
      time+=dt;
    long max=gearMax();
    if(pace>0)
    {
      if(dragRace && gear<7 && getRpmFraction()>=3072)
        gear++;
      // In a drag race rivals aim at 94 percent of the gear's top speed, otherwise at their pace
      // percent of it.
      max=gearMax()*(dragRace?94:pace)/100;
    }
    if(Math.abs(lateral)>Physics.ROAD)
      max/=2;
    if(gas || pace>0 || speed>max)
      speed+=(max-speed)*acceleration/4096*dt/8192;
    else
      speed-=speed*dt>>15;
    distance+=speed*dt>>12;
    // Rivals, and every car in a drag race, never change lane.
    if(pace>0 || dragRace)
      return;
    long move=steering*handling*Physics.ROAD/4096;
    // A right bend (positive strength) pushes the car left, more at higher speed and lower grip.
    move-=p.curveAt(distance)*getSpeedFraction()*3*Physics.ROAD/(100*grip);
    lateral=Math.max(-2*Physics.ROAD,Math.min(2*Physics.ROAD,lateral+(move*dt>>12)));
  }
}
