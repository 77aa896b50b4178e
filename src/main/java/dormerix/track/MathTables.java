/*
 * Builds 360 sine and cosine entries, one per degree, scaled by 4096 and rounded; init returns
 * early once built.
 */
package dormerix.track;

public final class MathTables
{
  public static int[] sinTable, cosTable;

  public static void init()
  {
    if(sinTable!=null)
      return;
    int[] s=new int[360];
    int[] c=new int[360];
    for(int i=0;i<360;i++)
    {
      double a=Math.toRadians(i);
      s[i]=(int)Math.round(Math.sin(a)*4096);
      c[i]=(int)Math.round(Math.cos(a)*4096);
    }
    cosTable=c;
    sinTable=s;
  }
}
