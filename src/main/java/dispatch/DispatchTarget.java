package dispatch;

public class DispatchTarget {
}
