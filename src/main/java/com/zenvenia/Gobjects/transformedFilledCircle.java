/*
 * Recomputes a filled circle from parent 0's center and radius, mapped through its Transformer.
 */
package com.zenvenia.Gobjects;

//  The image of a filled circle (parent 0) under a transformer.
public class transformedFilledCircle extends filledCircle
{
  Transformer transform;

  public transformedFilledCircle(GObject[] parents, Transformer myTransform)
  {
    super(parents.length);

    AssignParents(parents);
    transform = myTransform;
  }

  public void Constrain(boolean locusDriving)
  {
    // The && skips prepareTransformer() when a parent is missing.
    existing = parentsExisting() && transform.prepareTransformer();

    if(existing)
    {
      gCircle preImage = (gCircle) getParent(0);
      doublePoint center = transform.imageXY(preImage.centerX, preImage.centerY);

      centerX = center.x;
      centerY = center.y;
      // abs keeps the radius positive under a negative scale: if imageScalar gives -20 for a
      // radius of 10, the result is 20.
      radius = Math.abs(transform.imageScalar(preImage.radius));

      updateSecondaryConstraints();
    }
  }
}
