package ins.framework.exception;

/**
 * 数据校验异常
 * 
 */
public class DataVerifyException extends BaseException {

    /** the serialVersionUID */
    private static final long serialVersionUID = 1L;

}
