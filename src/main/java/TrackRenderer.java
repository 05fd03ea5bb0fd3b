/*
 * Builds a ring of ProjectedFace objects from a Track and paints it back to front each frame. The
 * sky/ground split is drawn first, and the opponent car is inserted at its path position. setTrack
 * links one face per section start, plus extra faces around steep height steps, through next in
 * track order, and appends 11 spare faces. drawRoad refills the spares with the pairs just ahead
 * of the player, splices them into the ring, sorts all faces with mergeSort and hands each face
 * and its next to drawStrip. drawTrack instead redraws whole sections through two scratch faces.
 * drawStrip fills road, lines and walls and calls drawVehicle, which builds cameraMatrix for
 * drawWheel.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Renders sky, scenery, road and the opponent car with integer fixed-point maths on a 640 × 400
 * screen centred at (320, 154). All state and scratch arrays are static, so calls must come from
 * one thread, and setTrack must run before drawRoad or drawTrack.
 */
public final class TrackRenderer {
    /**
     * Faces in setTrack build order (last section first), followed by the 11 spare faces. Each
     * sort rewrites this array in place, so after a draw its order is depth order, and track order
     * is kept only by the next links.
     */
    private static ProjectedFace[] segments = null;
    /**
     * Copy of segments taken before each sort and read by mergeSort as its source; always the same
     * length as segments.
     */
    private static ProjectedFace[] sortBuffer = null;
    /**
     * Face whose next link drawRoad redirects for one frame; savedNext holds that link's original
     * target until it is put back.
     */
    private static ProjectedFace splicedSegment = null;
    private static ProjectedFace savedNext = null;
    private static Track track = null;
    /**
     * When true, drawStrip skips the edge line it would draw on each wall of a spare pair.
     */
    public static boolean previewMode = false;
    /**
     * Vertex scratch for every filled polygon here, with 24 slots so drawWheel can hold both
     * 12-point rims at once. drawStrip, drawVehicle and drawWheel all write it, so no caller can
     * keep values in it across a call to them.
     */
    private static final int[] polyX = new int[24];
    private static final int[] polyY = new int[24];
    /**
     * Holds one tread quad while polyX/polyY still carry the two rims it is cut from.
     */
    private static final int[] quadX = new int[4];
    private static final int[] quadY = new int[4];
    /**
     * Projected points: model points in drawModels. In drawVehicle, body points sit in slots 0 to
     * n-1 and the four shadow corners in slots n to n+3, where n is the body point count.
     */
    private static final int[] projX = new int[22];
    private static final int[] projY = new int[22];
    /**
     * Car-to-screen transform built by drawVehicle and read by drawWheel. Entries 0-2 plus offset
     * 3 give screen x, 4-6 plus 7 give depth, and 8-10 plus 11 give height.
     */
    private static final int[] cameraMatrix = new int[12];

    /**
     * Stable merge sort by Sortable.compareTo, where a positive result puts the receiver after its
     * argument, and every element must implement Sortable. Source and destination swap at each
     * level. The caller passes a copy as src and gets the sorted result in dst. off shifts the src
     * range against the dst range and is 0 at the top call.
     */
    private static void mergeSort(Object src[], Object dst[], int low, int high, int off) {
        int destLow  = low;
        int destHigh = high;
        int length = destHigh - destLow;

        // Short ranges are insertion-sorted directly in dst, which is why dst must start with the
        // same contents as src. For example, a range of 6 faces never recurses.
        if (length < 7) {
            for (int i=destLow; i<destHigh; i++)
                for (int j=i; j>destLow && ((Sortable)dst[j-1]).compareTo(dst[j])>0; j--)
                    { Object tmp = dst[j]; dst[j] = dst[j-1]; dst[j-1] = tmp; }
            return;
        }

        // Midpoint of the shifted source range. Both halves are sorted into src, with the roles
        // swapped and the offset negated, and then merged back into dst.
        int middle = (low + off + high + off) >>> 1;
        mergeSort(dst, src, low + off, middle, -off);
        mergeSort(dst, src, middle, high + off, -off);

        // If the last element of the lower half is not greater than the first of the upper half,
        // the halves are already in order and one copy suffices.
        if (((Sortable)src[middle - 1]).compareTo(src[middle]) <= 0) {
            System.arraycopy(src, low + off, dst, destLow, length);
            return;
        }

        // p walks the lower half and q the upper. Taking from p on an equal compare keeps equal
        // faces in their input order.
        for(int i = destLow, p = low + off, q = middle; i < destHigh; i++) {
            if (q >= high + off || p < middle && ((Sortable)src[p]).compareTo(src[q])<=0)
                dst[i] = src[p++];
            else
                dst[i] = src[q++];
        }
    }

    /**
     * Fills the screen with the sky colour, then paints the ground colour on one side of a horizon
     * line whose two ends are projected from the rotation's sines, cosines and posZ. The ends are
     * clipped to the screen edges before filling, and a tilted horizon adds a polygon wedge
     * between the line and one side of the screen.
     */
    public static void drawBackground(Graphics graphics, Rotation rotation) {
        // xSin << 16 >> 14 equals xSin * 4 for values that do not overflow the shift.
        int scaledSin = rotation.xSin << 16 >> 14;
        int scaledCos = rotation.posZ * rotation.xCos >> 14;
        // The shared term is spread along the horizon by ySin and yCos. leftX/rightX and
        // nearZ/farZ are the two ends before projection, offset by plus or minus yCos << 16 and
        // ySin << 16.
        int horizontal = (scaledSin - scaledCos) * rotation.ySin;
        int leftX = horizontal - (rotation.yCos << 16);
        int rightX = horizontal + (rotation.yCos << 16);
        int vertical = (scaledSin - scaledCos) * rotation.yCos;
        int nearZ = vertical + (rotation.ySin << 16);
        int farZ = vertical - (rotation.ySin << 16);
        // Same divisor form as the point projections elsewhere, with the horizon's own depth term
        // in place of a point depth. Dividing by denom turns both ends into screen coordinates.
        int divisor = 524288 + ((rotation.xCos << 16) + rotation.posZ * rotation.xSin);
        int denom = divisor / 658;
        int nearX = 320 + leftX / denom;
        int nearY = 154 - nearZ / denom;
        int dividedX = 320 + rightX / denom;
        int dividedY = 154 - farZ / denom;
        graphics.setColor(4227296);
        graphics.fillRect(0, 0, 640, 400);
        graphics.setColor(6316096);
        boolean mirrored = false;

        // nearX greater than dividedX means the horizon runs right to left, so the ground lies on
        // the opposite side. Trivial cases are settled first: both ends right of or above the
        // screen leave pure sky, and both ends left of or below it give pure ground.
        if (nearX > dividedX) {
            if (nearX >= 640 && dividedX >= 640)
                return;
            else if (nearY < 0 && dividedY < 0)
                return;
            else if (nearX < 0 && dividedX < 0 || nearY >= 400 && dividedY >= 400) {
                graphics.fillRect(0, 0, 640, 400);
                return;
            }

            // The ends are swapped so the clipping below can assume nearX <= dividedX in both
            // orientations.
            mirrored = true;
            int oldNearX = nearX;
            nearX = dividedX;
            dividedX = oldNearX;
            int oldNearY = nearY;
            nearY = dividedY;
            dividedY = oldNearY;
        }

        // Unflipped case only: with both ends at or below the bottom edge, the ground is off
        // screen and nothing more is drawn. With both ends above the top edge, the else branch
        // fills the whole screen with ground.
        if (mirrored || nearY < 400 || dividedY < 400) {
            if (mirrored || nearY >= 0 || dividedY >= 0) {
                // Clip to x = 0 and x = 640 by interpolating y. Example: ends (-100, 100) and
                // (300, 300) give nearY = 100 - (-100 * 200) / 400 = 150 at x = 0.
                if (nearX < 0) {
                    nearY -= (nearX * (dividedY - nearY)) / (dividedX - nearX);
                    nearX = 0;
                }

                if (dividedX >= 640) {
                    dividedY -= (dividedX - 640) * (nearY - dividedY) / (nearX - dividedX);
                    dividedX = 640;
                }

                // A line clipped down to one point is skipped, since the y clipping below would
                // divide by dividedY - nearY = 0.
                if (nearY != dividedY || nearX != dividedX) {
                    // Clip to y = 0 and y = 400 in the same way, interpolating x.
                    if (nearY < 0) {
                        nearX -= nearY * (dividedX - nearX) / (dividedY - nearY);
                        nearY = 0;
                    }

                    if (dividedY > 400) {
                        dividedX -= (dividedY - 400) * (nearX - dividedX) / (nearY - dividedY);
                        dividedY = 400;
                    }

                    // Fill the full-width band on the ground side of both ends. When flipped, this
                    // is the band above the higher end; otherwise it is the band below the lower
                    // end. The wedge beside a tilted line is added next.
                    if (mirrored)
                        graphics.fillRect(0, 0, 640, Math.min(nearY, dividedY));
                    else
                        graphics.fillRect(0, Math.max(nearY, dividedY), 640, (400 - Math.max(nearY, dividedY)));

                    if (nearY != dividedY) {
                        int sX[] = polyX;
                        int sY[] = polyY;
                        int count = 0;

                        // The wedge goes against the left edge when this flag is true and against
                        // the right edge otherwise. Flipping reverses which slope selects which
                        // side. Edge corners are added only where the line does not already touch
                        // that edge, giving 2 to 4 points.
                        if (mirrored ^ nearY < dividedY) {
                            if (nearX > 0) {
                                sX[0] = 0;
                                count++;
                                sY[0] = nearY;
                            }

                            sX[count] = nearX;
                            sY[count++] = nearY;
                            sX[count] = dividedX;
                            sY[count++] = dividedY;

                            if (dividedX > 0) {
                                sX[count] = 0;
                                sY[count++] = dividedY;
                            }
                        }
                        else {
                            if (nearX < 640) {
                                sX[0] = 640;
                                count++;
                                sY[0] = nearY;
                            }

                            sX[count] = nearX;
                            sY[count++] = nearY;
                            sX[count] = dividedX;
                            sY[count++] = dividedY;

                            if (dividedX < 640) {
                                sX[count] = 640;
                                sY[count++] = dividedY;
                            }
                        }

                        GfxUtil.fillPolygon(graphics, sX, sY, count);
                    }
                }
            }
            else {
                graphics.fillRect(0, 0, 640, 400);
            }
        }
    }

    /**
     * Projects each model's points with rot.matrix and fills its faces in array order, with no
     * depth sorting or back-face test. A model is dropped whole as soon as one point has negative
     * depth. Up to 22 points per model and 24 vertices per face fit the scratch arrays.
     */
    public static void drawModels(Graphics graphics, Rotation rot, Model models[]) {
        int screenX[] = projX;
        int screenY[] = projY;
        int camPosZ = rot.posZ;
        int matrix[] = rot.matrix;

        for (int set=0; set<models.length; set++) {
            Model model = models[set];
            boolean visible = true;

            for (int i=0; i<model.points.length; i++) {
                Point3 point = model.points[i];
                int distX = point.posX;
                int distY = point.posY;
                // Only the height is taken relative to the camera; posX and posY are used as they
                // stand.
                int distZ = point.posZ - camPosZ;

                int projDepth  = distX * matrix[3] + distY * matrix[4] + distZ * matrix[5];
                if (projDepth < 0) {
                    visible = false;
                    break;
                }

                // These locals shadow the static projX/projY arrays, which are reached here only
                // through screenX/screenY.
                int projX = distX * matrix[0] + distY * matrix[1] + distZ * matrix[2];
                int projY = distX * matrix[6] + distY * matrix[7] + distZ * matrix[8];
                // Example: projDepth 0 gives divisor 524288 / 658 = 796, so projX 79600 lands at
                // screen x 320 + 100 = 420. Larger depths shrink the offset.
                int divisor = (projDepth + 524288) / 658;
                screenX[i] = 320 + projX / divisor;
                screenY[i] = 154 - projY / divisor;
            }

            if (visible) {
                int sX[] = polyX;
                int sY[] = polyY;

                for (int face=0; face<model.faces.length; face++) {
                    Face polygon = model.faces[face];
                    for (int vertex=0; vertex<polygon.pointIndices.length; vertex++) {
                        sX[vertex] = screenX[polygon.pointIndices[vertex]];
                        sY[vertex] = screenY[polygon.pointIndices[vertex]];
                    }

                    graphics.setColor(polygon.color);
                    GfxUtil.fillPolygon(graphics, sX, sY, polygon.pointIndices.length);
                }
            }
        }
    }

    /**
     * Draws one wheel as a 12-sided cylinder through cameraMatrix. Its rims sit at wall1 - 8 and
     * wall1 + 8. wall2 and overlap place the hub, and wheelOutlineY/wheelOutlineZ (at least 12 entries)
     * give the outline. Slots 0-11 hold one rim and 12-23 the other. The whole wheel is skipped if
     * any point has negative depth.
     */
    private static void drawWheel(Graphics graphics, OpponentCar car, int wall1, int wall2, int overlap) {
        int sX[] = polyX;
        int sY[] = polyY;

        // x coordinates of the two rims in car space, 8 units either side of wall1.
        int prev_x = wall1 - 8;
        int prev_y = wall1 + 8;

        // Rim centres in camera space: x1/y1/z1 for one rim and x2/y2/z2 for the other. Each
        // outline point adds the same offset to both, so the rims differ only by the rim-axis
        // term.
        int x1 = prev_x * cameraMatrix[0] + cameraMatrix[3];
        int y1 = prev_x * cameraMatrix[4] + cameraMatrix[7];
        int z1 = prev_x * cameraMatrix[8] + cameraMatrix[11];
        int x2 = prev_y * cameraMatrix[0] + cameraMatrix[3];
        int y2 = prev_y * cameraMatrix[4] + cameraMatrix[7];
        int z2 = prev_y * cameraMatrix[8] + cameraMatrix[11];

        for (int wall=0; wall<12; ++wall) {
            int dx = wall2 + car.wheelOutlineY[wall];
            int dy = car.wheelOutlineZ[wall] + overlap;

            // Camera-space offset of outline point wall. wall2 + wheelOutlineY sets its position
            // along the car's second axis, and wheelOutlineZ + overlap sets it along the third.
            int mat1 = dx * cameraMatrix[1] + dy * cameraMatrix[2];
            int mat2 = dx * cameraMatrix[5] + dy * cameraMatrix[6];
            int mat3 = dx * cameraMatrix[9] + dy * cameraMatrix[10];

            int pointX1 = x1 + mat1;
            int pointY1 = y1 + mat2;
            int pointZ1 = z1 + mat3;
            int pointX2 = x2 + mat1;
            int pointY2 = y2 + mat2;
            int pointZ2 = z2 + mat3;

            // The y terms are depths here. A point behind the camera abandons the wheel before
            // anything is drawn.
            if (pointY1 < 0 || pointY2 < 0)
                return;

            int divisor1 = (pointY1 + 524288) / 658;
            sX[wall] = 320 + pointX1 / divisor1;
            sY[wall] = 154 - pointZ1 / divisor1;

            int divisor2 = (pointY2 + 524288) / 658;
            sX[wall + 12] = 320 + pointX2 / divisor2;
            sY[wall + 12] = 154 - pointZ2 / divisor2;
        }

        graphics.setColor(car.outlineColor);
        int pX[] = quadX;
        int pY[] = quadY;

        // Tread: 11 quads join neighbouring outline points on both rims, and the quad after the
        // loop closes point 11 back to point 0.
        for (int wall=0; wall<11; ++wall) {
            pX[0] = sX[wall];
            pY[0] = sY[wall];
            pX[1] = sX[wall + 1];
            pY[1] = sY[wall + 1];
            pX[2] = sX[(wall + 1) + 12];
            pY[2] = sY[(wall + 1) + 12];
            pX[3] = sX[wall + 12];
            pY[3] = sY[wall + 12];
            GfxUtil.fillPolygon(graphics, pX, pY, 4);
        }

        pX[0] = sX[11];
        pY[0] = sY[11];
        pX[1] = sX[0];
        pY[1] = sY[0];
        pX[2] = sX[12];
        pY[2] = sY[12];
        pX[3] = sX[23];
        pY[3] = sY[23];
        GfxUtil.fillPolygon(graphics, pX, pY, 4);
        graphics.setColor(car.tireColor);

        // Each rim face is filled only if three of its points (0, 3, 9 and 12, 15, 21) wind
        // positively on screen.
        if ((sX[0] - sX[9]) * (sY[3] - sY[9]) - (sY[0] - sY[9]) * (sX[3] - sX[9]) > 0)
            GfxUtil.fillPolygon(graphics, sX, sY, 12);

        // The second rim is copied into slots 0-11 so the hub step below uses it when its face was
        // drawn. Otherwise slots 0-11 still hold the first rim.
        if ((sX[12] - sX[15]) * (sY[21] - sY[15]) - (sY[12] - sY[15]) * (sX[21] - sX[15]) > 0) {
            for (int point=0; point<12; ++point) {
                sX[point] = sX[point + 12];
                sY[point] = sY[point + 12];
            }

            GfxUtil.fillPolygon(graphics, sX, sY, 12);
        }

        // Each point and the one opposite it (point + 6) move a quarter of their gap towards each
        // other, which halves the polygon's diameter about its centre. Example: x 100 and 140 give
        // dx 10, so they become 110 and 130.
        for (int point=0; point<6; ++point) {
            int index = point + 6;
            if (index >= 12)
                index -= 12;

            int dx = sX[index] - sX[point] >> 2;
            sX[point] += dx;
            sX[index] -= dx;

            int dy = sY[index] - sY[point] >> 2;
            sY[point] += dy;
            sY[index] -= dy;
        }

        graphics.setColor(car.rimColor);
        GfxUtil.fillPolygon(graphics, sX, sY, 12);
    }

    /**
     * Draws the opponent car's shadow, wheels and body. Nothing is drawn if any body or shadow point
     * has negative depth. bodyMesh needs at least 4 points, the first 4 also cast the shadow, and
     * corners.length + 4 must not exceed 22.
     */
    private static void drawVehicle(Graphics graphics, Rotation rot, OpponentCar car, boolean drawShadow) {
        int car_matrix[] = car.matrix;
        int rot_matrix[] = rot.matrix;
        int distX = car.posX2 - rot.posX;
        int distY = car.posY2 - rot.posY;
        int distZ = car.posZ2 - rot.posZ;
        int cam[] = cameraMatrix;

        // Each rotation entry is the dot product of a car axis with a camera row, divided by 16384
        // to return to the matrices' fixed-point scale. Entry k of each row (k = 0, 1, 2) uses car
        // axis k.
        cam[0] = (car_matrix[0] * rot_matrix[0] + car_matrix[1] * rot_matrix[1] +
            car_matrix[2] * rot_matrix[2]) / 16384;
        cam[1] = (car_matrix[3] * rot_matrix[0] + car_matrix[4] * rot_matrix[1] +
            car_matrix[5] * rot_matrix[2]) / 16384;
        cam[2] = (car_matrix[6] * rot_matrix[0] + car_matrix[7] * rot_matrix[1] +
            car_matrix[8] * rot_matrix[2]) / 16384;
        // Offsets are the car position relative to the camera, rotated but not divided. They stay
        // on the same scale as body points multiplied by the divided rotation entries.
        cam[3] = distX * rot_matrix[0] + distY * rot_matrix[1] + distZ * rot_matrix[2];
        cam[4] = (car_matrix[0] * rot_matrix[3] + car_matrix[1] * rot_matrix[4] +
            car_matrix[2] * rot_matrix[5]) / 16384;
        cam[5] = (car_matrix[3] * rot_matrix[3] + car_matrix[4] * rot_matrix[4] +
            car_matrix[5] * rot_matrix[5]) / 16384;
        cam[6] = (car_matrix[6] * rot_matrix[3] + car_matrix[7] * rot_matrix[4] +
            car_matrix[8] * rot_matrix[5]) / 16384;
        cam[7] = distX * rot_matrix[3] + distY * rot_matrix[4] + distZ * rot_matrix[5];
        cam[8] = (car_matrix[0] * rot_matrix[6] + car_matrix[1] * rot_matrix[7] +
            car_matrix[2] * rot_matrix[8]) / 16384;
        cam[9] = (car_matrix[3] * rot_matrix[6] + car_matrix[4] * rot_matrix[7] +
            car_matrix[5] * rot_matrix[8]) / 16384;
        cam[10] = (car_matrix[6] * rot_matrix[6] + car_matrix[7] * rot_matrix[7] +
            car_matrix[8] * rot_matrix[8]) / 16384;
        cam[11] = distX * rot_matrix[6] + distY * rot_matrix[7] + distZ * rot_matrix[8];

        Point3 corners[] = car.bodyMesh.points;
        int sX[] = projX;
        int sY[] = projY;

        // The first four body points are also dropped to the ground for the shadow. Each is
        // rotated into world space with car.matrix (>> 14), given the ground height under it, and
        // projected with rot.matrix into slots corners.length to corners.length + 3.
        for (int corner=0; corner<4; ++corner) {
            int relX = corners[corner].posX;
            int relY = corners[corner].posY;
            int relZ = corners[corner].posZ;

            int mat1 = relX * cam[4] + relY * cam[5] + relZ * cam[6] + cam[7];
            if (mat1 < 0)
                return;

            int mat2 = relX * cam[0] + relY * cam[1] + relZ * cam[2] + cam[3];
            int mat3 = relX * cam[8] + relY * cam[9] + relZ * cam[10] + cam[11];

            int divisor = (mat1 + 524288) / 658;
            sX[corner] = 320 + mat2 / divisor;
            sY[corner] = 154 - mat3 / divisor;

            int worldX = car.posX2 + (corners[corner].posX * car_matrix[0] + corners[corner].posY *
                car_matrix[3] + corners[corner].posZ * car_matrix[6] >> 14);
            int worldY = car.posY2 + (corners[corner].posX * car_matrix[1] + corners[corner].posY *
                car_matrix[4] + corners[corner].posZ * car_matrix[7] >> 14);
            // The body's own height is discarded; only the ground height under the corner is used,
            // so the shadow follows the ground.
            int worldZ = car.getGroundHeight(track, worldX, worldY, false) >> 14;

            worldX -= rot.posX;
            worldY -= rot.posY;
            worldZ -= rot.posZ;

            mat1 = worldX * rot_matrix[3] + worldY * rot_matrix[4] + worldZ * rot_matrix[5];
            if (mat1 < 0)
                return;

            mat2 = worldX * rot_matrix[0] + worldY * rot_matrix[1] + worldZ * rot_matrix[2];
            mat3 = worldX * rot_matrix[6] + worldY * rot_matrix[7] + worldZ * rot_matrix[8];

            divisor = (mat1 + 524288) / 658;
            sX[corners.length + corner] = 320 + mat2 / divisor;
            sY[corners.length + corner] = 154 - mat3 / divisor;
        }

        // The remaining body points are projected without a shadow copy.
        for (int corner=4; corner<corners.length; ++corner) {
            int relX = corners[corner].posX;
            int relY = corners[corner].posY;
            int relZ = corners[corner].posZ;

            int mat1 = relX * cam[4] + relY * cam[5] + relZ * cam[6] + cam[7];
            if (mat1 < 0)
                return;

            int mat2 = relX * cam[0] + relY * cam[1] + relZ * cam[2] + cam[3];
            int mat3 = relX * cam[8] + relY * cam[9] + relZ * cam[10] + cam[11];

            int divisor = (mat1 + 524288) / 658;
            sX[corner] = 320 + mat2 / divisor;
            sY[corner] = 154 - mat3 / divisor;
        }

        int shadowX[] = polyX;
        int shadowY[] = polyY;

        // Shadow corners are taken in order 0, 3, 2, 1, reversing their winding. The shadow is
        // drawn only when this reversed quad winds positively on screen.
        shadowX[0] = sX[corners.length];
        shadowY[0] = sY[corners.length];
        shadowX[1] = sX[corners.length + 3];
        shadowY[1] = sY[corners.length + 3];
        shadowX[2] = sX[corners.length + 2];
        shadowY[2] = sY[corners.length + 2];
        shadowX[3] = sX[corners.length + 1];
        shadowY[3] = sY[corners.length + 1];

        if (drawShadow && (shadowX[0] - shadowX[1]) * (shadowY[2] - shadowY[1]) - (shadowY[0] - shadowY[1]) *
                (shadowX[2] - shadowX[1]) > 0) {
            graphics.setColor(car.outlineColor);
            GfxUtil.fillPolygon(graphics, shadowX, shadowY, 4);
        }

        // The side tests read body points 0, 3, 10 and 2, 1, 5, so the mesh needs at least 11
        // points. Wheels on the side that fails the test are drawn before the body and the others
        // after it. When neither side passes, all four are drawn first.
        boolean leftSide = ((sX[0] - sX[3]) * (sY[10] - sY[3]) - (sY[0] - sY[3]) * (sX[10] - sX[3]) > 0);
        boolean rightSide = ((sX[2] - sX[1]) * (sY[5] - sY[1]) - (sY[2] - sY[1]) * (sX[5] - sX[1]) > 0);

        if (leftSide) {
            drawWheel(graphics, car, 56, 96, car.frontRightWheelZ);
            drawWheel(graphics, car, 56, -96, car.rearRightWheelZ);
        }
        else if (rightSide) {
            drawWheel(graphics, car, -56, 96, car.frontLeftWheelZ);
            drawWheel(graphics, car, -56, -96, car.rearLeftWheelZ);
        }
        else {
            drawWheel(graphics, car, 56, 96, car.frontRightWheelZ);
            drawWheel(graphics, car, 56, -96, car.rearRightWheelZ);
            drawWheel(graphics, car, -56, 96, car.frontLeftWheelZ);
            drawWheel(graphics, car, -56, -96, car.rearLeftWheelZ);
        }

        Face faces[] = car.bodyMesh.faces;
        int pX[] = polyX;
        int pY[] = polyY;

        // Faces are culled by the winding of their first three vertices, then filled and outlined.
        // The remaining vertices are copied only for faces that pass.
        for (int face=0; face<faces.length; ++face) {
            Face polygon = faces[face];
            pX[0] = sX[polygon.pointIndices[0]];
            pY[0] = sY[polygon.pointIndices[0]];
            pX[1] = sX[polygon.pointIndices[1]];
            pY[1] = sY[polygon.pointIndices[1]];
            pX[2] = sX[polygon.pointIndices[2]];
            pY[2] = sY[polygon.pointIndices[2]];

            if ((pX[0] - pX[1]) * (pY[2] - pY[1]) - (pY[0] - pY[1]) * (pX[2] - pX[1]) > 0) {
                for (int vertex=3; vertex<polygon.pointIndices.length; ++vertex) {
                    int index = polygon.pointIndices[vertex];
                    pX[vertex] = sX[index];
                    pY[vertex] = sY[index];
                }

                graphics.setColor(polygon.color);
                GfxUtil.fillPolygon(graphics, pX, pY, polygon.pointIndices.length);
                graphics.setColor(car.outlineColor);
                GfxUtil.drawPolyline(graphics, pX, pY, polygon.pointIndices.length);
            }
        }

        if (leftSide) {
            drawWheel(graphics, car, -56, 96, car.frontLeftWheelZ);
            drawWheel(graphics, car, -56, -96, car.rearLeftWheelZ);
        }
        else if (rightSide) {
            drawWheel(graphics, car, 56, 96, car.frontRightWheelZ);
            drawWheel(graphics, car, 56, -96, car.rearRightWheelZ);
        }
    }

    /**
     * Each section gets one face at its first point pair. Each pair-to-pair height step of 160 or
     * more adds a steep face at the earlier pair, plus a plain face at the later pair unless that
     * pair is the section's last.
     */
    public static void setTrack(Track newTrack) {
        track = newTrack;
        int maxSegments = newTrack.segments.length;
        for (int section=0; section<newTrack.segments.length; ++section) {
            Point3 points[] = newTrack.segments[section].points;

            // This counting pass mirrors the build loop below pair for pair. Example: a 6-point
            // section with a step between pairs 0 and 2 counts 3 faces. The build makes a plain
            // face at pair 2, a steep one at pair 0 and the section face at pair 0.
            for (int point=0, limit=(points.length - 2); point<limit; point += 2) {
                if (Math.abs(points[point].posZ - points[(point + 2)].posZ) >= 160) {
                    ++maxSegments;

                    if ((point + 2) < limit)
                        ++maxSegments;
                }
            }
        }

        // plus 11 spare segments that are refilled around the player's position
        segments = new ProjectedFace[maxSegments + 11];
        sortBuffer = new ProjectedFace[segments.length];
        int index = 0;
        ProjectedFace previousSegment = null;
        // pointIndex counts down by 2 per pair, so each section uses points.length - 2 path units.
        // If pointCount equals the sum of those, the first section's start face gets index 0,
        // which drawStrip marks with the start line.
        int pointIndex = newTrack.pointCount;

        // Sections and pairs are walked backwards. Each face's next is the face built just
        // before it, which lies further along the track.
        for (int section=newTrack.segments.length; --section >= 0;) {
            Point3 points[] = newTrack.segments[section].points;
            int startIndex = (points.length - 2);
            int iterIndex;

            for (iterIndex=startIndex; iterIndex > 0; iterIndex -= 2) {
                pointIndex -= 2;
                int abovePointIndex = (iterIndex - 2);

                if (Math.abs(points[iterIndex].posZ - points[abovePointIndex].posZ) >= 160) {
                    if (iterIndex < startIndex) {
                        previousSegment = new ProjectedFace(pointIndex + 2, points[iterIndex], points[(iterIndex + 1)], newTrack.segments[section], false, previousSegment, false);
                        segments[index++] = previousSegment;
                    }

                    previousSegment = new ProjectedFace(pointIndex, points[abovePointIndex], points[(abovePointIndex + 1)], newTrack.segments[section], true, previousSegment, false);
                    segments[index++] = previousSegment;
                }
            }

            previousSegment = new ProjectedFace(pointIndex, points[0], points[1], newTrack.segments[section], false, previousSegment, false);
            segments[index++] = previousSegment;
        }

        // segments[0] is the first face built (end of the last section) and segments[index - 1]
        // the last (start of the first section), so this link closes the ring.
        segments[0].next = segments[(index - 1)];

        // Spare faces carry no points or section until drawRoad or drawTrack fills them.
        for (int segment=0; segment<11; ++segment)
            segments[index++] = new ProjectedFace(0, null, null, null, false, null, true);
    }

    public static void clearTrack() {
        track = null;
        segments = null;
        sortBuffer = null;
    }

    // moves point2 along the edge towards point1 until it lies on the view plane (posY == 0)
    private static void clipVertex(Point3 point1, Point3 point2) {
        // Coordinates are shifted down by 14 bits before multiplying and the result is shifted
        // back. Example in units of 16384: point1 (x 0, y 10) and point2 (x 20, y -10) give -20 *
        // -10 / -20 = -10, moving point2 to x 10, where y crosses 0. The two posY values must
        // differ by at least 16384, or the shifted divisor is zero.
        int initialDivisor = (point2.posY - point1.posY) >> 14;
        int divisor = point2.posY >> 14;
        int depth = (point1.posX - point2.posX) >> 14;
        point2.posX += (depth * divisor / initialDivisor) << 14;
        depth = (point1.posZ - point2.posZ) >> 14;
        point2.posZ += (depth * divisor / initialDivisor) << 14;
        point2.posY = 0;
    }

    /**
     * Draws the strip between two faces: the road quad, lines for spare pairs, the opponent car
     * when its path index is reached, then each wall that faces the camera. Returns true when the
     * face with the larger depth has negative depth; the early return gives the same value.
     */
    private static boolean drawStrip(Graphics graphics, ProjectedFace segment1, ProjectedFace segment2, Rotation playerRot, OpponentCar car) {
        boolean bothSpare = (segment1.spare & segment2.spare);
        // After the swap, segment1 is the face with the smaller depth. Colours and the steep flag
        // still come from the face that was first in track order, which is why swapped is kept.
        boolean swapped = (segment1.depth > segment2.depth);

        if (swapped) {
            ProjectedFace temp = segment1;
            segment1 = segment2;
            segment2 = temp;
        }

        // For spare pairs, a nearer point behind the camera is moved onto the view plane
        // along the edge to the farther face's matching point.
        if (bothSpare) {
            if (segment1.viewPointA.posY < 0 && segment2.viewPointA.posY >= 0)
                clipVertex(segment2.viewPointA, segment1.viewPointA);

            if (segment1.viewPointB.posY < 0 && segment2.viewPointB.posY >= 0)
                clipVertex(segment2.viewPointB, segment1.viewPointB);

            if (segment1.shadowPointA.posY < 0 && segment2.shadowPointA.posY >= 0)
                clipVertex(segment2.shadowPointA, segment1.shadowPointA);

            if (segment1.shadowPointB.posY < 0 && segment2.shadowPointB.posY >= 0)
                clipVertex(segment2.shadowPointB, segment1.shadowPointB);
        }

        // Any view point still behind the camera after the spare-pair clipping abandons the strip.
        if (segment1.viewPointA.posY < 0 || segment1.viewPointB.posY < 0 || segment2.viewPointA.posY < 0 || segment2.viewPointB.posY < 0)
            return segment2.depth < 0;

        // Shadow points behind the camera are pulled onto the view plane along the edge from their
        // own face's view point, which is in front by now.
        if (segment2.shadowPointA.posY < 0)
            clipVertex(segment2.viewPointA, segment2.shadowPointA);

        if (segment2.shadowPointB.posY < 0)
            clipVertex(segment2.viewPointB, segment2.shadowPointB);

        if (segment1.shadowPointA.posY < 0)
            clipVertex(segment1.viewPointA, segment1.shadowPointA);

        if (segment1.shadowPointB.posY < 0)
            clipVertex(segment1.viewPointB, segment1.shadowPointB);

        int sX[] = polyX;
        int sY[] = polyY;
        // Projection happens after all clipping, so screenX1..X4 reflect the clipped points.
        segment1.projectToScreen();
        segment2.projectToScreen();

        // A pair flagged steep (height step of 160 or more) fills with colour 0 instead of the
        // section colour.
        int fillColor = (swapped ? segment2.section.roadColor : segment1.section.roadColor);
        boolean steep = (swapped ? segment2.steep : segment1.steep);
        if (steep)
            fillColor = 0;

        graphics.setColor(fillColor);
        sX[0] = segment1.screenX1;
        sY[0] = segment1.screenY1;
        sX[1] = segment2.screenX1;
        sY[1] = segment2.screenY1;
        sX[2] = segment2.screenX3;
        sY[2] = segment2.screenY3;
        sX[3] = segment1.screenX3;
        sY[3] = segment1.screenY3;
        GfxUtil.fillPolygon(graphics, sX, sY, 4);

        if (bothSpare) {
            fillColor = track.lineColor;
            // index advances by 2 per face, so bit 1 alternates between neighbours (4 gives 0, 6
            // gives 2). This produces stripes: a centre dash and altLineColor edges on one face,
            // lineColor edges on the next.
            boolean isSideA = ((segment1.index & 2) != 0);

            // segment1 may be either face after the swap, so XOR with swapped makes the stripe
            // choice depend on the face that came first in track order.
            if (swapped ^ isSideA) {
                if (!steep) {
                    graphics.setColor(12632256);
                    graphics.drawLine((segment1.screenX3 + segment1.screenX1) >> 1, (segment1.screenY3 + segment1.screenY1) >> 1,
                        (segment2.screenX3 + segment2.screenX1) >> 1, (segment2.screenY3 + segment2.screenY1) >> 1);
                }

                fillColor = track.altLineColor;
            }

            graphics.setColor(fillColor);
            graphics.drawLine(segment1.screenX1, segment1.screenY1, segment2.screenX1, segment2.screenY1);
            graphics.drawLine(segment1.screenX3, segment1.screenY3, segment2.screenX3, segment2.screenY3);
        }

        // The start line is drawn across the face with path index 0.
        if (segment2.index == 0) {
            graphics.setColor(track.startLineColor);
            graphics.drawLine(segment2.screenX1, segment2.screenY1, segment2.screenX3, segment2.screenY3);
        }

        // drawn limits the car to one draw per frame. drawVehicle overwrites polyX/polyY, which
        // sX and sY alias, but both are fully refilled before their next use below.
        if (!car.drawn && segment2.index == car.pathDistance) {
            drawVehicle(graphics, playerRot, car, !steep);
            car.drawn = true;
        }

        // The wall on points 1 and 2 is drawn when this cross product is positive. If segment2's
        // point lies on segment1's edge, the test is repeated from segment2's edge. A swap
        // reverses the sign because the vertex order flips.
        int crossProduct = (segment2.screenX1 - segment1.screenX2) * (segment1.screenY1 - segment1.screenY2) -
            (segment2.screenY1 - segment1.screenY2) * (segment1.screenX1 - segment1.screenX2);

        if (crossProduct == 0)
            crossProduct = (segment1.screenX2 - segment2.screenX1) * (segment2.screenY2 - segment2.screenY1) -
                (segment1.screenY2 - segment2.screenY1) * (segment2.screenX2 - segment2.screenX1);

        if (swapped)
            crossProduct = -crossProduct;

        if (crossProduct > 0) {
            sX[0] = segment1.screenX2;
            sY[0] = segment1.screenY2;
            sX[1] = segment2.screenX2;
            sY[1] = segment2.screenY2;
            sX[2] = segment2.screenX1;
            sY[2] = segment2.screenY1;
            sX[3] = segment1.screenX1;
            sY[3] = segment1.screenY1;

            fillColor = (swapped ? segment2.section.wallColor : segment1.section.wallColor);
            graphics.setColor(fillColor);
            GfxUtil.fillPolygon(graphics, sX, sY, 4);

            if (bothSpare) {
                fillColor = track.lineColor;
                graphics.setColor(fillColor);

                if (!previewMode)
                    graphics.drawLine(segment2.screenX2, segment2.screenY2, segment2.screenX1, segment2.screenY1);
            }
        }

        // The wall on points 3 and 4 uses the mirrored test and is drawn when the result is
        // negative.
        crossProduct = (segment2.screenX3 - segment1.screenX4) * (segment1.screenY3 - segment1.screenY4) -
            (segment2.screenY3 - segment1.screenY4) * (segment1.screenX3 - segment1.screenX4);

        if (crossProduct == 0)
            crossProduct = (segment1.screenX4 - segment2.screenX3) * (segment2.screenY4 - segment2.screenY3) -
                (segment1.screenY4 - segment2.screenY3) * (segment2.screenX4 - segment2.screenX3);

        if (swapped)
            crossProduct = -crossProduct;

        if (crossProduct < 0) {
            sX[0] = segment1.screenX3;
            sY[0] = segment1.screenY3;
            sX[1] = segment2.screenX3;
            sY[1] = segment2.screenY3;
            sX[2] = segment2.screenX4;
            sY[2] = segment2.screenY4;
            sX[3] = segment1.screenX4;
            sY[3] = segment1.screenY4;

            fillColor = (swapped ? segment2.section.wallColor : segment1.section.wallColor);
            graphics.setColor(fillColor);
            GfxUtil.fillPolygon(graphics, sX, sY, 4);

            if (bothSpare) {
                fillColor = track.lineColor;
                graphics.setColor(fillColor);

                if (!previewMode)
                    graphics.drawLine(segment2.screenX3, segment2.screenY3, segment2.screenX4, segment2.screenY4);
            }
        }

        return !(segment2.depth >= 0);
    }

    /**
     * Refills the 11 spare faces with the 22 path units from the player onwards and hides ring
     * faces in that range. Then it splices the spare chain into the ring, sorts, and paints pairs
     * from the last sorted face backwards. The loop ends at the first hidden face or when
     * drawStrip returns true, so hidden faces must sort before all others.
     */
    public static void drawRoad(Graphics graphics, Rotation rot, Vehicle playerCar, OpponentCar car) {
        ProjectedFace.computeViewOffsets(rot);
        ProjectedFace nearSeg;
        ProjectedFace farSeg = nearSeg = segments[0];
        int playerPath = playerCar.pathDistance;
        int segmentIndex = playerCar.segmentIndex;
        int pointIndex = playerCar.pointIndex;
        // Both start at half the track, so nearSeg tracks only faces in the front half and farSeg
        // only faces in the back half. If none qualifies, both stay segments[0].
        int nearDist = (track.pointCount >> 1);
        int farDist = (track.pointCount >> 1);
        int startIdx = 0;
        int endIdx = -1;
        ProjectedFace prevSeg = null;
        int pathDist = playerPath;

        for (int s=0; s<segments.length; ++s) {
            ProjectedFace segment = segments[s];
            // Spare faces are refilled in order from the player's section and
            // point, one pair each. index steps by 2 and wraps at pointCount. At least one such
            // face must exist, or endIdx stays -1.
            if (segment.spare) {
                if (endIdx < 0)
                    startIdx = s;

                endIdx = s;
                segment.section = track.segments[segmentIndex];
                Point3 points[] = segment.section.points;
                segment.pointA = points[pointIndex++];
                segment.pointB = points[pointIndex++];
                segment.index = pathDist;
                // pointIndex already points at the next pair, so steep marks a height change of
                // 160 or more up to it.
                segment.steep = Math.abs(segment.pointA.posZ - points[pointIndex].posZ) >= 160;

                if (prevSeg != null)
                    prevSeg.next = segment;

                prevSeg = segment;
                pathDist = pathDist + 2;
                if (pathDist >= track.pointCount)
                    pathDist -= track.pointCount;

                // Pairs stop two points short of a section's end and continue at pair 0 of the
                // next section, matching the points.length - 2 path units setTrack gives each
                // section. After the last section, the walk wraps to the first.
                if (pointIndex >= points.length - 2) {
                    pointIndex = 0;
                    ++segmentIndex;

                    if (segmentIndex >= track.segments.length)
                        segmentIndex = 0;
                }

                segment.transform(rot);
            }
            else {
                // Distance ahead of the player along the path, wrapped into 0 to pointCount - 1.
                // Example: with pointCount 400 and the player at 390, a face at 12 gives 22 and
                // stays visible, while a face at 10 gives 20 and is hidden.
                int distFromPlayer = (segment.index - playerPath);
                if (distFromPlayer < 0)
                    distFromPlayer += track.pointCount;

                // 11 spares of 2 path units each cover 22 units, so faces less than 22 ahead
                // overlap the refilled chain. They get the marker depth instead of being
                // transformed.
                if (distFromPlayer < 22) {
                    segment.depth = -134217728;
                }
                else {
                    if (distFromPlayer < nearDist) {
                        nearDist = distFromPlayer;
                        nearSeg = segment;
                    }
                    else if (distFromPlayer > farDist) {
                        farDist = distFromPlayer;
                        farSeg = segment;
                    }

                    segment.transform(rot);
                }
            }
        }

        // Splices the refilled chain into the ring for this frame. The last refilled face links to
        // the nearest remaining face ahead, and the face with the largest path distance, just
        // behind the player, links to the first refilled face. Its old link is saved in savedNext
        // and restored at the end, so the ring is whole again for the next call.
        segments[endIdx].next = nearSeg;
        splicedSegment = farSeg;
        savedNext = farSeg.next;
        farSeg.next = segments[startIdx];
        // The sorted faces land back in segments, whose array order is depth order from here on.
        System.arraycopy(segments, 0, sortBuffer, 0, sortBuffer.length);
        mergeSort(sortBuffer, segments, 0, segments.length, 0);
        int segment = segments.length;

        do {
            ProjectedFace segmentPair = segments[--segment];
            if (segmentPair.depth == -134217728)
                break;

            // Each sorted face is drawn with its next, so the splice above is what joins the spare
            // chain to the ring.
            if (drawStrip(graphics, segmentPair, segmentPair.next, rot, car))
                break;
        } while (segment > 0);

        // If the loop stopped before the car's path index, the car is drawn last, with drawShadow
        // false.
        if (!car.drawn)
            drawVehicle(graphics, rot, car, false);

        splicedSegment.next = savedNext;
    }

    /**
     * Draws every section in full rather than around a player. Spare faces get the marker depth
     * and ring faces are transformed and sorted. The loop then takes section entries from the far
     * end backwards and redraws all pairs of each section through two scratch faces.
     */
    public static void drawTrack(Graphics graphics, Rotation rot, OpponentCar car) {
        ProjectedFace.computeViewOffsets(rot);
        int segIdx = segments.length;

        do {
            ProjectedFace segPair = segments[--segIdx];
            if (segPair.spare)
                segPair.depth = -134217728;
            else
                segPair.transform(rot);
        } while (segIdx > 0);

        splicedSegment = segments[0];
        savedNext = splicedSegment.next;
        System.arraycopy(segments, 0, sortBuffer, 0, sortBuffer.length);
        mergeSort(sortBuffer, segments, 0, segments.length, 0);
        segIdx = segments.length;
        Section lastPoly = null;
        // After the sort, the 11 marker-depth spares must fill slots 0-10. Slots 0 and 1 serve as
        // the scratch faces, and the loop stops after slot 11, so spares are never visited as
        // sections.
        ProjectedFace farSeg = segments[1];
        ProjectedFace nearSeg = segments[0];

        do {
            ProjectedFace segmentPair = segments[--segIdx];
            // A section with steep faces has several entries, but only a repeat that directly
            // follows the same section is skipped.
            if (lastPoly == segmentPair.section)
                continue;

            lastPoly = segmentPair.section;
            Point3 points[] = segmentPair.section.points;

            // If this face is nearer than its next face, the section is drawn from its last pair
            // back to its first; otherwise it is drawn from first to last.
            if (segmentPair.depth < segmentPair.next.depth) {
                farSeg.index = segmentPair.index + points.length - 2;
                if (farSeg.index >= track.pointCount)
                    farSeg.index -= track.pointCount;

                farSeg.section = lastPoly;
                farSeg.pointA = points[points.length - 2];
                farSeg.pointB = points[points.length - 1];
                farSeg.transform(rot);

                for (int point=points.length - 4; point>=0; point -= 2) {
                    nearSeg.section = lastPoly;
                    nearSeg.index = segmentPair.index + point;
                    nearSeg.pointA = points[point];
                    nearSeg.pointB = points[(point + 1)];
                    // nearSeg and farSeg swap after each strip, so the face just used as near is
                    // reused as far for the next pair without being transformed again.
                    nearSeg.steep = Math.abs(nearSeg.pointA.posZ - farSeg.pointA.posZ) >= 160;
                    nearSeg.transform(rot);
                    drawStrip(graphics, nearSeg, farSeg, rot, car);
                    ProjectedFace swap = nearSeg;
                    nearSeg = farSeg;
                    farSeg = swap;
                }
            }
            else {
                nearSeg.index = segmentPair.index;
                nearSeg.section = lastPoly;
                nearSeg.pointA = points[0];
                nearSeg.pointB = points[1];
                nearSeg.transform(rot);

                int point=2;

                while (point < points.length) {
                    farSeg.index = segmentPair.index + point;
                    if (farSeg.index >= track.pointCount)
                        farSeg.index -= track.pointCount;
                    farSeg.section = lastPoly;
                    farSeg.pointA = points[point++];
                    farSeg.pointB = points[point++];
                    // steep is set on nearSeg before drawing, since drawStrip reads it from the
                    // face that comes first in track order, and here that is always nearSeg.
                    nearSeg.steep = Math.abs(nearSeg.pointA.posZ - farSeg.pointA.posZ) >= 160;
                    farSeg.transform(rot);
                    drawStrip(graphics, nearSeg, farSeg, rot, car);
                    ProjectedFace swap = nearSeg;
                    nearSeg = farSeg;
                    farSeg = swap;
                }
            }
        } while (segIdx > 11);
    }
}
