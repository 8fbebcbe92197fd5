package hec2.fia.computations;

import java.time.Duration;
import java.util.Date;

/**
 * This class represents a concrete Event holding all of the parameters
 * that are used by a computation method to calculate consequences.
 *
 * By default, the numeric parameter values within the Event are undefined.
 * The getters will not return Nan (not a number), but rather they return the 
 * undefined value. This value can be determined by getUndefinedValue().
 *
 */
public class Event{

    /**
     * Negative infinity rather than NaN, so a value can be tested with == against
     * getUndefinedValue(); NaN never equals itself.
     */
    private final float UNDEF_FLOAT = Float.NEGATIVE_INFINITY;

    private float mDepth = UNDEF_FLOAT;
    /**
     * Null means the peak time was never set.
     */
    private Date mPeakTime = null;
    private float mGroundElevation = UNDEF_FLOAT;
    private float mWaterSurfaceElevation = UNDEF_FLOAT;
    /**
     * Null until setEventDate is called.
     */
    private Date mEventDate;
    /**
     * Durations use Duration.ZERO instead of the undefined marker, so an unset duration reads the
     * same as a zero-length one.
     */
    private Duration mDuration = Duration.ZERO;
    private Duration mDurationAtGroundLevel = Duration.ZERO;
    private float mArrivalTime = UNDEF_FLOAT;
    private float mArrivalTimeAtGroundElevation = UNDEF_FLOAT;
    private float mDepthVelocity = UNDEF_FLOAT;

    /**
     * This is the value that represents a value is not 
     * defined.
     * 
     * @return The undefined value marker.
     */
    public float getUndefinedValue(){
        return UNDEF_FLOAT;
    }

    /**
     * The depth is water depth and does not
     * take into account the depth of the structure
     * floor.
     * 
     * @param d
     */
    public void setDepth(float d){
        // Stored as given, with no range check; a NaN or negative value is kept as is.
        mDepth = d;
    }

    /**
     * The depth is water depth and does not
     * take into account the depth of the structure
     * floor.
     * 
     * @return Undefined if no depth entered.
     */
    public float getDepth(){
        return mDepth;
    }

    /**
     * The ground elevation.
     * 
     * @return Undefined if not entered.
     */
    public float getGroundElevation(){
        return mGroundElevation;
    }

    /**
     * The ground elevation.
     * 
     * @param groundElevation
     */
    public void setGroundElevation(float groundElevation){
        mGroundElevation = groundElevation;
    }

    /**
     * The water surface elevation.
     * 
     * @return Undefined if the value was not entered.
     */
    public float getWaterSurfaceElevation(){
        return mWaterSurfaceElevation;
    }

    public void setWaterSurfaceElevation(float wse) {
        mWaterSurfaceElevation = wse;
    }

    /**
     * This is the arrival time of the flood event relative
     * to the structure datums.
     * 
     * @return -INFINITY if not entered.
     */
    public float getArrivalTime() {
        return mArrivalTime;
    }

    /**
     * This is the arrival time of the flood event relative to the
     * structure's datums.
     *
     * @param arrivalTime
     */
    public void setArrivalTime(float arrivalTime) {
        mArrivalTime = arrivalTime;
    }

    public float getArrivalTimeAtGroundElevation() {
        return mArrivalTimeAtGroundElevation;
    }

    public void setArrivalTimeAtGroundElevation(float arrivalTimeAtGroundElevation) {
        mArrivalTimeAtGroundElevation = arrivalTimeAtGroundElevation;
    }

    /**
     * The date of the event.
     * 
     * @return  Null if the date was not entered.
     */
    public Date getEventDate(){
        return mEventDate;
    }

    /**
     * The date of the event.
     * 
     * @param d
     */
    public void setEventDate(Date d){
        // The caller's Date object is stored by reference, so later changes to it show through
        // this getter.
        mEventDate = d;
    }

    /**
     * The duration of the event.
     * 
     * @param duration
     */
    public void setDuration(Duration duration) {
        mDuration = duration;
    }

    /**
     * The duration of the event.
     * 
     * @return     Duration.ZERO if the duration was not entered.
     */
    public Duration getDuration() {
        return mDuration;
    }

    public void setDurationAtGroundLevel(Duration duration) {
        mDurationAtGroundLevel = duration;
    }

    public Duration getDurationAtGroundLevel() {
        return mDurationAtGroundLevel;
    }

    public float getDepthVelocity() {
        return mDepthVelocity;
    }

    public void setDepthVelocity(float depthVelocity) {
        this.mDepthVelocity = depthVelocity;
    }

    /**
     * Used to set the date at which peak occurs.
     *
     * @param hecTime
     */
    public void setPeakTime(Date hecTime) {
        // Stored by reference, like the event date.
        mPeakTime = hecTime;
    }

    /**
     * Gets the date that holds the peak time value. If the value
     * is equal to null, then the peak time has not been set.
     *
     * @return The time value set. Otherwise return null.
     */
    public Date getPeakTime() {
        return mPeakTime;
    }

}
