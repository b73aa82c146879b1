/*
 * Defines a constant naming a custom C2D message permission.
 */
package velrilin.myapplication;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE = "velrilin.Ant.permission.C2D_MESSAGE" ;
    }
}
