/*
 * A single named integer constant, held in its own holder class.
 */
package d;

public final class Id {
    public static final int more_progressBar = 2131362500;
}
