package k0;

/** The names of the purchase-dialog result cases: 1 Cancel, 2 Purchase, 3 Login. */
public final class ResultCases {
    private ResultCases() {}

    public static String nameOf(int code) {
        switch (code) {
            case 1:
                return "Cancel";
            case 2:
                return "Purchase";
            case 3:
                return "Login";
            default:
                return "null";
        }
    }
}
