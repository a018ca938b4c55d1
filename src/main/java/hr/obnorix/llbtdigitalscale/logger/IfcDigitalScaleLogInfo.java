package hr.obnorix.llbtdigitalscale.logger;

/**
 * Receives log text. The scale handler here calls only processInfoMsg.
 */
public interface IfcDigitalScaleLogInfo {
    
    /**
     * Process debug message info 
     * @param p_msg
     */
     public void processDebugMsg(String p_msg);
     
     /**
      * Process error log message info
      * @param p_msg
      */
     public void processErrMsg(String p_msg);
     
     /**
      * Process info log message info 
      * @param p_msg
      */
     public void processInfoMsg(String p_msg);

}
