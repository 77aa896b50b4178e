// A plain stand-in renderer for the road view: sky, ground, road strips and scaled sprites.
package dormerix.track;

import dormerix.graphics.Image;
import dormerix.graphics.Painter;
import java.util.ArrayList;

public final class Camera
{
  /**
   * Projection scale for the 4096-based scale s: screen x = world x * s * focalLength >> 24.
   */
  public int focalLength=4096;
  /**
   * Road centre for each screen row. The road pass fills it and sprites and cars read it. It is
   * grown to the frame height when needed.
   */
  private int[] rowX=new int[0];

  public void draw(Physics p)
  {
    int w=p.width, h=p.height, hz=p.horizon, rows=Math.max(1,h-hz);
    if(rowX.length<h)
      rowX=new int[h];
    Car me=p.getController();
    // Distances carry 12 fraction bits, so >>12 gives whole units; the camera sits one depthStep
    // behind the player's car.
    long camZ=(me.distance>>12)-p.depthStep;
    long depth=(long)p.depthStep*p.drawSegments;
    long lat=me.lateral>>12;
    Painter.setColor(0x70A8E0);
    Painter.fillRect(0,0,w,hz);
    Painter.setColor(0x3C7A30);
    Painter.fillRect(0,hz,w,rows);
    Painter.setColor(0x5A6E50);
    Painter.fillRect(0,hz,w,Math.max(1,p.horizon2-hz));
    long slope=0, off=0, prev=p.depthStep;
    // Rows run from bottom to top, so curve slope and offset build up from near to far.
    for(int y=h-1;y>hz;y--)
    {
      // s falls from near 4096 at the bottom row toward 0 at the horizon. Since dz =
      // depthStep*4096/s, the bottom row lies about one depthStep ahead.
      long s=(long)(y-hz)*4096/rows;
      long dz=((long)p.depthStep<<12)/s;
      // Past the draw depth the curve stops adding, so farther rows keep the last offset.
      if(dz<=depth)
      {
        long d=dz-prev;
        slope+=p.curveAt((camZ+dz)<<12)*d;
        off+=slope*d/200000;
        prev=dz;
      }
      int cx=w/2+(int)((off-lat)*s*focalLength>>24);
      int half=(int)((Physics.ROAD>>12)*s*focalLength>>24);
      // Stripe colours alternate every 64 units of distance.
      boolean alt=((camZ+dz)>>6&1)==0;
      rowX[y]=cx;
      Painter.setColor(alt?0xD02020:0xF0F0F0);
      Painter.fillRect(cx-half-half/8,y,2*half+half/4+1,1);
      Painter.setColor(alt?0x707070:0x666666);
      Painter.fillRect(cx-half,y,2*half+1,1);
    }
    ArrayList<TrackObject> seen=new ArrayList<>();
    collect(p.scene.objects,seen,camZ,depth,p.depthStep);
    collect(p.objects,seen,camZ,depth,p.depthStep);
    // Sorted farthest first, so near sprites draw over far ones.
    seen.sort((a,b)->Long.compare(b.posZ,a.posZ));
    int near=p.getNearScale();
    for(TrackObject o:seen)
    {
      long s=((long)p.depthStep<<12)/((o.posZ>>12)-camZ);
      int y=row(p,s);
      Image img=o.sprite;
      if(img.levels!=null)
        img=img.level((int)(((s-near)*(img.levels.length-1)+(4096-near)/2)/Math.max(1,4096-near)));
      Painter.drawImage(img,rowX[y]+(int)((o.posX>>12)*s*focalLength>>24),y-(int)((o.posY>>12)*s>>12),33);
    }
    // Cars are drawn in depth slices from far to near, so nearer cars cover farther ones; index 0
    // is skipped.
    for(long z=camZ+depth;z>=camZ+p.depthStep;z-=p.depthStep)
      for(int i=1;i<p.carCount;i++)
      {
        Car c=p.getCar(i);
        long dz=(c.distance>>12)-camZ;
        if(dz>z-p.depthStep && dz<=z && dz>=p.depthStep)
        {
          long s=((long)p.depthStep<<12)/dz;
          int y=row(p,s), cw=(int)(50*s*focalLength>>24)+1, ch=(int)(24*s>>12)+1;
          Painter.setColor(0x2040C0+i*0x181000);
          Painter.fillRect(rowX[y]+(int)((c.lateral>>12)*s*focalLength>>24)-cw/2,y-ch,cw,ch);
        }
      }
    // The player's car is a fixed shape at the bottom centre.
    Painter.setColor(0xC01818);
    Painter.fillRect(w/2-22,h-26,44,20);
    Painter.setColor(0x202020);
    Painter.fillRect(w/2-16,h-32,32,8);
  }

  private static void collect(Iterable<TrackObject> from,ArrayList<TrackObject> to,long camZ,long depth,int step)
  {
    for(TrackObject o:from)
    {
      long dz=(o.posZ>>12)-camZ;
      if(o.sprite!=null && dz>=step && dz<=depth)
        to.add(o);
    }
  }

  private static int row(Physics p,long s)
  {
    // Clamps a scale to a row between just below the horizon and the last row.
    return Math.max(p.horizon+1,Math.min(p.height-1,p.horizon+(int)((p.height-p.horizon)*s>>12)));
  }
}
