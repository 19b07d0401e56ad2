/*
 * Stand-in for the ad SDK's ad request (c.c.b.a.a.d_2) and its builder d_2.a_2. It carries
 * nothing, as the stand-in AdView loads no ad.
 */
package c.c.b.a.a;

public class d_2 {

    public static class a_2 {
        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
