// Stand-in for Kawa's WrongType: an argument of a Scheme procedure had the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException
{
    public WrongType(ClassCastException cause, String procname, int argNo, Object value) {
        super("Argument #" + argNo + " (" + value + ") to '" + procname + "' has wrong type", cause);
    }
}
