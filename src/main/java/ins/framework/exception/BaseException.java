package ins.framework.exception;

/**
 * 框架异常基类
 * 
 */
public class BaseException extends RuntimeException {

    /** the serialVersionUID */
    private static final long serialVersionUID = 1L;

}
