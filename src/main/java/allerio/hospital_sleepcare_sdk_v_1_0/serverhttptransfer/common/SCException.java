/*
 * Checked exception that keeps its own errormsg text; when wrapping another exception, getMessage
 * reflects the wrapped cause while errormsg holds the caller's description.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.common;

public class SCException extends  Exception{

    private String  errormsg;

    public SCException(){}

    public SCException(Exception sourceException, String errormsg) {
        super(sourceException);
        this.setErrormsg(errormsg);
    }
    public SCException(String errormsg){
        super(errormsg);
        this.setErrormsg(errormsg);
    }
    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }
}
